/*
 * Shows a read-only list of employee marketing-expense allocations. onCreate binds the views, sets
 * the title and asks PresenterModel for data using the group_id and module_id intent extras.
 * getUserYXFYFP renders a UserYXFYFPModel as a total line plus one inflated row per entry in
 * getUser_yxfy, each with a progress bar, an amount, a job label, a name and an avatar. The
 * per-row view arrays are fields filled by that method and rebuilt on every call.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;
import com.app.model.UserYXFYFPModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

public class EmployeePostMarketingExpensesLookActivity extends BaseActivity {


    @Bind(R.id.back_iv)
    ImageView backIv;//返回
    @Bind(R.id.title_tv)
    TextView titleTv;//标题
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.count_tv)
    TextView countTv;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * These are parallel arrays indexed by row position; each is sized to the entry count in
     * getUserYXFYFP and replaced on every call, so they only describe the most recent list.
     */
    RelativeLayout[] relative;
    ProgressBar[] progress;
    LinearLayout[] bac_linear;
    ProgressBar[] progressbar;
    TextView[] left_tv;
    RelativeLayout[] lable_rl;
    TextView[] right_tv;
    ImageView[] logo_iv;
    CircleImageView[] user_logo_iv;
    TextView[] lable_tv;
    TextView[] name_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        // Binding has to happen before initView, since titleTv stays null until then.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    /**
     * 接口请求
     */
    public void interfaceRequest() {
        // The true flag and this activity are passed straight to PresenterModel; the two ids come
        // from intent extras, and a missing extra is passed as null.
        PresenterModel.getInstance().getUserYXFYFP(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("员工营销费用分配");
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }


    /**
     * 查看员工营销费用分配
     */
    public void getUserYXFYFP(UserYXFYFPModel userYXFYFPModel) {
        // Reveals the list area and rl, then builds every row; rows are appended to listLinear,
        // which is not emptied first, so a second call adds its rows after the existing ones.
        scrollview.setVisibility(View.VISIBLE);
        LinearLayout[] linear = new LinearLayout[userYXFYFPModel.getUser_yxfy().size()];

        relative = new RelativeLayout[linear.length];
        progress = new ProgressBar[linear.length];
        bac_linear = new LinearLayout[linear.length];
        progressbar = new ProgressBar[linear.length];
        left_tv = new TextView[linear.length];
        lable_rl = new RelativeLayout[linear.length];
        right_tv = new TextView[linear.length];
        logo_iv = new ImageView[linear.length];
        user_logo_iv = new CircleImageView[linear.length];
        lable_tv = new TextView[linear.length];
        name_tv = new TextView[linear.length];
        rl.setVisibility(View.VISIBLE);
        countTv.setText("合计:" + userYXFYFPModel.getTotal() + "元");
        // An empty max value shows as 0 in this text and, further down, leaves each bar's maximum
        // unchanged.
        if (TextUtils.isEmpty(userYXFYFPModel.getMax_value())) {
            totalTv.setText("营销费用" + ":" + "0" + "元");
        } else {
            totalTv.setText("营销费用" + ":" + userYXFYFPModel.getMax_value() + "元");
        }
        for (int i = 0; i < linear.length; i++) {

            // The row is inflated with no parent, so its own layout parameters are not applied;
            // the MATCH_PARENT by WRAP_CONTENT params passed to addView at the end of the loop
            // supply them.
            linear[i] = (LinearLayout) (LayoutInflater.from(this).inflate(R.layout.activity_table_look_item,
                    null));
            relative[i] = (RelativeLayout) linear[i].findViewById(R.id.relative);
            lable_rl[i] = (RelativeLayout) linear[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            progress[i] = (ProgressBar) linear[i].findViewById(R.id.progress);
            progressbar[i] = (ProgressBar) linear[i].findViewById(R.id.progressbar);
            left_tv[i] = (TextView) linear[i].findViewById(R.id.left_tv);
            right_tv[i] = (TextView) linear[i].findViewById(R.id.right_tv);
            bac_linear[i] = (LinearLayout) linear[i].findViewById(R.id.bac_linear);
            // Rows whose is_self flag is exactly "1" get a different background; any other value
            // keeps the layout's default.
            if (userYXFYFPModel.getUser_yxfy().get(i).getIs_self().equals("1")) {
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }

            // Of the two bars in the row layout, progress is hidden and progressbar is the one
            // that gets filled.
            progress[i].setVisibility(View.GONE);
            progressbar[i].setVisibility(View.VISIBLE);

            // Progress values are whole numbers: drop any decimal part before parsing
            if (!TextUtils.isEmpty(userYXFYFPModel.getMax_value())) {
                String max;
                // For example, "1500.75" becomes "1500" and sets a maximum of 1500, while "1500"
                // is used as is.
                if (userYXFYFPModel.getMax_value().contains(".")) {
                    max = userYXFYFPModel.getMax_value().substring(0, userYXFYFPModel.getMax_value().indexOf("."));

                } else {
                    max = userYXFYFPModel.getMax_value();
                }
                progressbar[i].setMax(Integer.valueOf(max));
            }
            // The text shows the service amount exactly as received, decimals included, while the
            // bar below gets only its integer part; for example, "320.5" shows 320.5元 and sets
            // progress 320.
            left_tv[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getService() + "元");
            if (!TextUtils.isEmpty(userYXFYFPModel.getUser_yxfy().get(i).getService())) {
                String service;
                if (userYXFYFPModel.getUser_yxfy().get(i).getService().contains(".")) {
                    service = userYXFYFPModel.getUser_yxfy().get(i).getService().substring(0, userYXFYFPModel.getUser_yxfy().get(i).getService().indexOf("."));

                } else {
                    service = userYXFYFPModel.getUser_yxfy().get(i).getService();
                }
                progressbar[i].setProgress(Integer.valueOf(service));
            }
            logo_iv[i] = (ImageView) linear[i].findViewById(R.id.logo_iv);
            user_logo_iv[i] = (CircleImageView) linear[i].findViewById(R.id.user_logo_iv);
            // The avatar path is appended to a fixed host prefix and loaded asynchronously into
            // the circular view with the application's logo display options.
            ImageLoader.getInstance().displayImage("https://images.example" + userYXFYFPModel.getUser_yxfy().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());
            lable_tv[i] = (TextView) linear[i].findViewById(R.id.lable_tv);
            name_tv[i] = (TextView) linear[i].findViewById(R.id.name_tv);

            // The name and job label text shrink uniformly in 1sp steps, from the
            // dimension-derived maximum down to 8sp, so that long text fits inside their views.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i],
                    /* minSize= */ 8,
                    /* maxSize= */ DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)),
                    /* granularity= */ 1,
                    /* unit= */ TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i],
                    /* minSize= */ 8,
                    /* maxSize= */ DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)),
                    /* granularity= */ 1,
                    /* unit= */ TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getJob_name());
            name_tv[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getUser_name());
            // Each row's views are sized and given margins through DensityUtil only after all of
            // them have been looked up in this row.
            DensityUtil.setXML(this, 140, relative[i], 145);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);
            DensityUtil.setRelativeLayoutMargin(this, relative[i], 10);
            DensityUtil.setLinearLayoutMargin(this, name_tv[i], 15);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Rows are added in list order, so their vertical order on screen matches
            // getUser_yxfy.
            listLinear.addView(linear[i], layoutParams);
        }


    }

}
