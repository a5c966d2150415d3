/*
 * Shows a read-only list of each staff member's work arrangement. onCreate sets the layout, binds
 * the views, sets a fixed title and requests the arrangement for the "group_id" and "module_id"
 * extras. getHumanArrangeValue takes a HumanArrangeValueModel and inflates one row per
 * human_arrange entry into listLinear. Each row has an avatar, a name, a job label and a grid of
 * that member's jobs. Per-row views are kept in arrays indexed by entry position and reallocated
 * on every call.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.StaffWorkArrangementAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.HumanArrangeValueModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;
import com.viewutil.NoScrollGridView;

public class FillInTheWorkScheduleLookActivity extends BaseActivity {


    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * These arrays are filled in getHumanArrangeValue. Index i in each array refers to a view in
     * the row for entry i.
     */
    RelativeLayout[] relative,lable_rl;//最外层布局,标签布局
    LinearLayout[] bac_linear;//选中样式背景

 ImageView[] logo_iv;//模块logo
 ImageView[] line_iv;//分割线
    NoScrollGridView[] noScrollGridViews;
    CircleImageView[] user_logo_iv;//头像

    TextView[] lable_tv;//标签

    TextView[] name_tv;//名字

    /**
     * setContentView precedes ButterKnife.bind, which finds the bound ids in that layout. Binding
     * precedes initView, which writes to titleTv.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    public void interfaceRequest() {
        // No type extra is read here, unlike the training screen, and the last argument is always
        // "1".
        PresenterModel.getInstance().getHumanArrangeValue(true,this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"),"1");
    }

    public void initView() {
        titleTv.setText("员工工作安排");
    }


    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * With an empty human_arrange list the scroll view is shown and no rows are added.
     */
    public void getHumanArrangeValue(HumanArrangeValueModel humanArrangeValueModel){

        scrollview.setVisibility(View.VISIBLE);
        LinearLayout[]    linearArrs=new LinearLayout[humanArrangeValueModel.getHuman_arrange().size()];
        relative=new RelativeLayout[linearArrs.length];
        noScrollGridViews=new NoScrollGridView[linearArrs.length];

        bac_linear=new LinearLayout[linearArrs.length];

        logo_iv=new ImageView[linearArrs.length];
        line_iv=new ImageView[linearArrs.length];

        user_logo_iv=new CircleImageView[linearArrs.length];

        lable_tv=new TextView[linearArrs.length];
        lable_rl=new RelativeLayout[linearArrs.length];


        name_tv=new TextView[linearArrs.length];
        for(int i=0;i<linearArrs.length;i++){
            linearArrs[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_table_look_gzap_item, null);
            relative[i]= (RelativeLayout) linearArrs[i].findViewById(R.id.relative);
            noScrollGridViews[i]= (NoScrollGridView) linearArrs[i].findViewById(R.id.gridView);
            bac_linear[i]= (LinearLayout) linearArrs[i].findViewById(R.id.bac_linear);

            // The grid gets an adapter only when the member has at least one job; otherwise it is
            // left without one. When it does get one, the grid is then set unfocusable.
            if(humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size()>0){
                StaffWorkArrangementAdapter staffEnergyDistributionTableAdapter=new StaffWorkArrangementAdapter(humanArrangeValueModel.getHuman_arrange().get(i).getJobs(),this);
                noScrollGridViews[i].setAdapter(staffEnergyDistributionTableAdapter);
                staffEnergyDistributionTableAdapter.notifyDataSetChanged();
                noScrollGridViews[i].setFocusable(false);
            }

            // Only an is_self value of "1" gets the highlighted background.
            if(humanArrangeValueModel.getHuman_arrange().get(i).getIs_self().equals("1")){
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }
            logo_iv[i]= (ImageView) linearArrs[i].findViewById(R.id.logo_iv);

            user_logo_iv[i]= (CircleImageView)linearArrs[i].findViewById(R.id.user_logo_iv);
            // The avatar URL is the fixed host prefix plus pic_url, loaded with the application's
            // logo options.
            ImageLoader.getInstance().displayImage("https://pics.example" + humanArrangeValueModel.getHuman_arrange().get(i).getPic_url(),user_logo_iv[i], application.getOptionsLogo());

            lable_tv[i]= (TextView) linearArrs[i].findViewById(R.id.lable_tv);
            lable_rl[i]= (RelativeLayout) linearArrs[i].findViewById(R.id.lable_rl);
            // Every row uses the same label background, unlike the training screen, which picks it
            // by job label.
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            lable_tv[i].setText(humanArrangeValueModel.getHuman_arrange().get(i).getJob_name());
            name_tv[i]= (TextView) linearArrs[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name shrinks in 1sp steps from content_txt_mixsmallest, converted from pixels to
            // sp, down to 8sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            name_tv[i].setText(humanArrangeValueModel.getHuman_arrange().get(i).getUser_name());


            line_iv[i]= (ImageView)linearArrs[i].findViewById(R.id.line_iv);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The label's upper size bound is content_txt_smallest, applied after its text is set.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);

            // These are the same DensityUtil numbers as the training screen's rows, so both lists
            // look alike.
            DensityUtil.setXML(this, 140, relative[i], 145);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXMLLINE(this, 130, line_iv[i]);

            // The row itself gets a margin of 10, and the name and divider get 15.
            DensityUtil.setRelativeLayoutMargin(this, relative[i], 10);

            DensityUtil.setRelativeLayoutMargin(this, name_tv[i], 15);

            DensityUtil.setRelativeLayoutMargin(this, line_iv[i], 15);


            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //创建LinearLayout容器的布局参数

            // Rows are appended and listLinear is not cleared, so a second call adds its rows
            // after the first set.
            listLinear.addView(linearArrs[i], linearParams);
        }
    }
}
