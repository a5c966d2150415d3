/*
 * Shows how performance pay and bonus are split among employees, for a group and module named in
 * the launching intent. onCreate binds the views, sets the title and then asks the shared
 * PresenterModel for the data. getUserJXFP takes the resulting UserJXFPModel, fills the summary
 * bar and inflates one row per employee into listLinear. Each row shows the employee's name, job,
 * avatar and a progress bar. The bar's maximum is the integer part of the overall total, and its
 * progress is the integer parts of that employee's performance and bonus shares added together.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.model.UserJXFPModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

/*
     *员工绩效分配表
 */
public class EmplloyeePerformanceDistributionLookActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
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
     * Per-row view references, reallocated to the row count on every getUserJXFP call; index i in
     * each array refers to views inside the same inflated row.
     */
    RelativeLayout[] relative, lable_rl;
    LinearLayout[] bac_linear;
    TextView[] left_tv, right_tv;
    ImageView[] logo_iv;
    CircleImageView[] user_logo_iv;
    TextView[] lable_tv, name_tv;
    ProgressBar[] progress, progressbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after setContentView and before initView, because initView writes to
        // titleTv.
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    public void interfaceRequest() {
        // Both extras come from the launching intent; getStringExtra yields null for a missing
        // key, and the values are passed on as they are.
        PresenterModel.getInstance().getUserJXFP(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("员工绩效分配");
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    public void getUserJXFP(UserJXFPModel userJXFPModel) {
        scrollview.setVisibility(View.VISIBLE);
        // The size of the user list sets the row count. An empty list allocates zero-length arrays
        // and adds no rows, but the scroll view and summary are still revealed.
        LinearLayout[] linear = new LinearLayout[userJXFPModel.getUser_jxfp().size()];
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
        // The total and max_value strings are shown as received, without parsing or formatting.
        countTv.setText("合计:" + userJXFPModel.getTotal() + "元");
        totalTv.setText("总绩效:" + userJXFPModel.getMax_value() + "元");
        // Rows are appended after whatever children listLinear already holds.
        for (int i = 0; i < linear.length; i++) {
            // Inflating with a null parent drops the row root's layout params from XML, which is
            // why params are supplied explicitly in addView below.
            linear[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_table_look_item, null);
            relative[i] = (RelativeLayout) linear[i].findViewById(R.id.relative);
            lable_rl[i] = (RelativeLayout) linear[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            progress[i] = (ProgressBar) linear[i].findViewById(R.id.progress);
            progressbar[i] = (ProgressBar) linear[i].findViewById(R.id.progressbar);
            left_tv[i] = (TextView) linear[i].findViewById(R.id.left_tv);
            right_tv[i] = (TextView) linear[i].findViewById(R.id.right_tv);
            bac_linear[i] = (LinearLayout) linear[i].findViewById(R.id.bac_linear);
            // A row whose is_self is "1" gets a distinct background, marking the viewing user's
            // own entry.
            if (userJXFPModel.getUser_jxfp().get(i).getIs_self().equals("1")) {
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }
            progress[i].setVisibility(View.GONE);
            progressbar[i].setVisibility(View.VISIBLE);
            // The bar maximum keeps only the digits before the first dot, which truncates rather
            // than rounds: a total of "1234.56" becomes "1234" and sets max 1234, while "800" is
            // used unchanged. An empty or null total leaves the bar's default maximum.
            if (!TextUtils.isEmpty(userJXFPModel.getTotal())) {
                String max = userJXFPModel.getTotal();
                if (userJXFPModel.getTotal().contains("."))
                    max = userJXFPModel.getTotal().substring(0, userJXFPModel.getTotal().indexOf("."));
                progressbar[i].setMax(Integer.valueOf(max));
            }
            // The label shows the raw share strings, decimals included, even though the bar below
            // uses truncated values.
            left_tv[i].setText("绩效:" + userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided() + "元" + "         " + "奖金:" + userJXFPModel.getUser_jxfp().get(i).getBonus_share() + "元");
            // Progress is set only when both shares are non-empty. For example, "300.9" and "120"
            // truncate to 300 and 120, giving progress 420, which is measured against the
            // total-based maximum set above.
            if (!TextUtils.isEmpty(userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided()) && !TextUtils.isEmpty(userJXFPModel.getUser_jxfp().get(i).getBonus_share())) {
                String excite_perform_divided = userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided();
                if (userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided().contains("."))
                    excite_perform_divided = userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided().substring(0, userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided().indexOf("."));
                String bonus_share = userJXFPModel.getUser_jxfp().get(i).getBonus_share();
                if (userJXFPModel.getUser_jxfp().get(i).getBonus_share().contains("."))
                    bonus_share = userJXFPModel.getUser_jxfp().get(i).getBonus_share().substring(0, userJXFPModel.getUser_jxfp().get(i).getBonus_share().indexOf("."));
                int wishProgress = Integer.valueOf(excite_perform_divided) + Integer.valueOf(bonus_share);
                progressbar[i].setProgress(wishProgress);
            }
            logo_iv[i] = (ImageView) linear[i].findViewById(R.id.logo_iv);
            user_logo_iv[i] = (CircleImageView) linear[i].findViewById(R.id.user_logo_iv);
            // The avatar URL is a fixed image host prefix with pic_url appended directly; loading
            // is asynchronous and uses the application's logo display options.
            ImageLoader.getInstance().displayImage("https://images.example" + userJXFPModel.getUser_jxfp().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());
            lable_tv[i] = (TextView) linear[i].findViewById(R.id.lable_tv);
            name_tv[i] = (TextView) linear[i].findViewById(R.id.name_tv);
            // Name and job labels shrink uniformly in 1 sp steps, from the dimension-based size
            // converted from px to sp, down to no less than 8 sp, so long text fits the fixed-size
            // row.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i].setText(userJXFPModel.getUser_jxfp().get(i).getJob_name());
            name_tv[i].setText(userJXFPModel.getUser_jxfp().get(i).getUser_name());
            DensityUtil.setXML(this, 140, relative[i], 145);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);
            DensityUtil.setRelativeLayoutMargin(this, relative[i], 10);
            DensityUtil.setLinearLayoutMargin(this, name_tv[i], 15);
            // Each row spans the full width of listLinear, and its height wraps its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear[i], params);
        }
    }
}
