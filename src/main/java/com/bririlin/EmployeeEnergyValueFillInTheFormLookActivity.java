/*
 * Shows a read-only table of people, either as an energy split between service and marketing or as
 * training values, one inflated row per person. onCreate binds the views, sets the title from the
 * intent and asks PresenterModel for data chosen by the "type" extra. Each of the two display
 * methods takes its model, reallocates the shared per-row view arrays, and builds one row per list
 * entry. Each row gets a highlighted background for the current user, a progress bar, labels, an
 * avatar and auto-sized text, and is then appended to listLinear.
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
import com.app.model.HumanTrainDistValueModel;
import com.app.model.VigorValueModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

/**人员精力值分布表查看界面**/

public class EmployeeEnergyValueFillInTheFormLookActivity extends BaseActivity {

    /**
     * Each array holds one view per row, indexed like the model list, and is replaced by a new
     * array at the start of each display call.
     */
    RelativeLayout[]relative;
    ProgressBar[]progress;//进度条背景（隐藏）
    LinearLayout[] bac_linear;//背景
    ProgressBar[]progressbar;//带显示的进度条
    TextView[]left_tv;//进度条左边的数值显示
    RelativeLayout[]lable_rl;
    TextView[]right_tv;//进度条右边的数据显示
    ImageView[]logo_iv;//logo
    CircleImageView[]user_logo_iv;//头像
    TextView[]lable_tv;//职位
    TextView[]name_tv;//姓名

    /**
     * Filled by ButterKnife.bind in onCreate; they stay null until then, so nothing may touch them
     * before setContentView and bind have run.
     */
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which writes titleTv.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    /**
     * The "type" extra selects which request is sent, passing the group_id and module_id extras; a
     * value other than "1" or "2" sends no request, so the list stays empty.
     */
    public void interfaceRequest() {
        //1：精力值分布，2：培训值分布
        if (getIntent().getStringExtra("type").equals("1")) {
            PresenterModel.getInstance().getHumanVigorValue(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
        } else if (getIntent().getStringExtra("type").equals("2")) {
            PresenterModel.getInstance().getHumanTrainDistValue(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
        }
    }

    public void initView() {
        // The title comes straight from the "title" extra; if that extra is missing, setText
        // receives null.
        titleTv.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // back_iv is the only view bound to this handler, so in practice every click here closes
        // the screen.
        if (view.getId()==R.id.back_iv) {
            finish();
        }
    }

    /**获取人的能量值分布**/
    public void getHumanVigorValue(VigorValueModel model) {

        // Builds the energy rows. The ScrollView is made visible only once data arrives, and the
        // total bar rl is left as it is, since it is used only for training values.
        scrollview.setVisibility(View.VISIBLE);
        //动态添加布局
        LinearLayout[]linears=new LinearLayout[model.getHuman_vigor().size()];
        // The array length equals the number of entries in human_vigor; an empty list gives
        // zero-length arrays and adds no rows.
        relative=new RelativeLayout[linears.length];
        progress=new ProgressBar[linears.length];
        bac_linear=new LinearLayout[linears.length];
        progressbar=new ProgressBar[linears.length];
        left_tv=new TextView[linears.length];
        lable_rl=new RelativeLayout[linears.length];
        right_tv=new TextView[linears.length];
        logo_iv=new ImageView[linears.length];
        user_logo_iv=new CircleImageView[linears.length];
        lable_tv=new TextView[linears.length];
        name_tv=new TextView[linears.length];
        for(int i=0;i<linears.length;i++)
        {
            // Inflated with no parent, so the row's own root layout params are dropped; the
            // MATCH_PARENT/WRAP_CONTENT params passed to addView below take their place.
            linears[i]= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_table_look_item,null);
            relative[i]= (RelativeLayout) linears[i].findViewById(R.id.relative);
            lable_rl[i]= (RelativeLayout) linears[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            progress[i]= (ProgressBar) linears[i].findViewById(R.id.progress);
            // The layout has two bars; this screen hides the plain one and shows progressbar_three
            // instead.
            progress[i].setVisibility(View.GONE);
            progressbar[i]= (ProgressBar) linears[i].findViewById(R.id.progressbar_three);
            progressbar[i].setVisibility(View.VISIBLE);
            left_tv[i]= (TextView) linears[i].findViewById(R.id.left_tv);
            right_tv[i]= (TextView) linears[i].findViewById(R.id.right_tv);

            bac_linear[i]= (LinearLayout) linears[i].findViewById(R.id.bac_linear);
            // An is_self of "1" marks the current user's row with a different background; any
            // other value keeps the layout's default.
            if(model.getHuman_vigor().get(i).getIs_self().equals("1")){
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }
            // The labels and bar are filled only when type is "1"; for any other type they keep
            // whatever the item layout defines.
            if (getIntent().getStringExtra("type").equals("1")) {
                left_tv[i].setText("服务"+model.getHuman_vigor().get(i).getService()+"%");
                right_tv[i].setText("营销"+model.getHuman_vigor().get(i).getMarket()+"%");

                progressbar[i].setMax(100);
                // If either percentage is empty, the secondary fill covers the whole bar and the
                // primary progress is not set.
                if (TextUtils.isEmpty(model.getHuman_vigor().get(i).getService())||TextUtils.isEmpty(model.getHuman_vigor().get(i).getMarket())) {
                    progressbar[i].setSecondaryProgress(100);
                } else {
                    // Exact double comparison: for service "30" and market "70" the sum is 100.0,
                    // so the secondary fill is cleared and progress is set to 30.
                    if (Double.valueOf(model.getHuman_vigor().get(i).getService())+Double.valueOf(model.getHuman_vigor().get(i).getMarket())==100d) {
                        progressbar[i].setSecondaryProgress(0);
                        String str="";
                        // The decimal part is dropped by cutting the text at the first dot, so
                        // "40.5" becomes "40"; Integer.valueOf then needs the remaining text to be
                        // a plain integer.
                        if (model.getHuman_vigor().get(i).getService().contains(".")) {
                            str=model.getHuman_vigor().get(i).getService().substring(0,model.getHuman_vigor().get(i).getService().indexOf("."));
                        } else {
                            str=model.getHuman_vigor().get(i).getService();
                        }
                        progressbar[i].setProgress(Integer.valueOf(str));
                    }else {

                        String str="";
                        if (model.getHuman_vigor().get(i).getService().contains(".")) {
                            str=model.getHuman_vigor().get(i).getService().substring(0,model.getHuman_vigor().get(i).getService().indexOf("."));
                        } else {
                            str=model.getHuman_vigor().get(i).getService();
                        }
                        // temp is the unassigned remainder. For service "40.5" and market "50" it
                        // is 9.5, so progress is 40 and the secondary fill is 40+9=49. For service
                        // "60.4" and market "39" the remainder is 0.6, which is at most 1, so the
                        // fill is 60+1=61.
                        double temp = (100d-Double.valueOf(model.getHuman_vigor().get(i).getService())) - Double.valueOf(model.getHuman_vigor().get(i).getMarket());
                        if (temp<=1) {
                            progressbar[i].setSecondaryProgress(Integer.valueOf(str)+1);
                        } else{
                            progressbar[i].setSecondaryProgress(Integer.valueOf(str)+(int) temp);
                        }
                            progressbar[i].setProgress(Integer.valueOf(str));
                    }
                }
            }
            logo_iv[i]= (ImageView) linears[i].findViewById(R.id.logo_iv);
            user_logo_iv[i]= (CircleImageView) linears[i].findViewById(R.id.user_logo_iv);
            // Only pic_url is appended to a fixed prefix; the placeholder and error handling come
            // from the application's logo display options.
            ImageLoader.getInstance().displayImage("https://images.example" + model.getHuman_vigor().get(i).getPic_url(), user_logo_iv[i],application.getOptionsLogo());
            lable_tv[i]= (TextView) linears[i].findViewById(R.id.lable_tv);
            name_tv[i]= (TextView) linears[i].findViewById(R.id.name_tv);
            lable_tv[i].setText(model.getHuman_vigor().get(i).getJob_name());
            name_tv[i].setText(model.getHuman_vigor().get(i).getUser_name());
            //设置视图的大小
            DensityUtil.setXML(this, 140, relative[i], 145);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);
            //设置TextView的自适应字体大小
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Uniform auto-sizing shrinks the job title to fit, between 8sp and the
            // content_txt_mixsmallest dimension converted from pixels to sp, in 1sp steps; the
            // name below uses content_txt_small as its upper bound.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are appended after any children already in listLinear, which is not cleared
            // here.
            listLinear.addView(linears[i], layoutParams);
        }
    }

    /**人员培训分布**/

    public void getHumanTrainDistValue(HumanTrainDistValueModel model) {
        // Builds the training rows and also shows rl, the total bar, with the total followed by
        // "K".
        scrollview.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
        totalTv.setText("合计:"+model.getTotal()+"K");
        //动态添加布局
        LinearLayout[]linears=new LinearLayout[model.getTrain_value().size()];
        // Sized to the train_value list, with the same reallocation as the energy rows.
        relative=new RelativeLayout[linears.length];
        progress=new ProgressBar[linears.length];
        bac_linear=new LinearLayout[linears.length];
        progressbar=new ProgressBar[linears.length];
        left_tv=new TextView[linears.length];
        lable_rl=new RelativeLayout[linears.length];
        right_tv=new TextView[linears.length];
        logo_iv=new ImageView[linears.length];
        user_logo_iv=new CircleImageView[linears.length];
        lable_tv=new TextView[linears.length];
        name_tv=new TextView[linears.length];
        for(int i=0;i<linears.length;i++)
        {
            linears[i]= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_table_look_item,null);
            relative[i]= (RelativeLayout) linears[i].findViewById(R.id.relative);
            lable_rl[i]= (RelativeLayout) linears[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            progress[i]= (ProgressBar) linears[i].findViewById(R.id.progress);
            // Unlike the energy rows, this uses the bar with id progressbar, not
            // progressbar_three.
            progressbar[i]= (ProgressBar) linears[i].findViewById(R.id.progressbar);
            left_tv[i]= (TextView) linears[i].findViewById(R.id.left_tv);
            right_tv[i]= (TextView) linears[i].findViewById(R.id.right_tv);
            bac_linear[i]= (LinearLayout) linears[i].findViewById(R.id.bac_linear);
            if(model.getTrain_value().get(i).getIs_self().equals("1")){
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }
            progress[i].setVisibility(View.GONE);
            progressbar[i].setVisibility(View.VISIBLE);
            // Every bar shares one maximum: 500 when max_value is empty, otherwise max_value with
            // its decimals cut off, so "812.6" gives 812.
            if (TextUtils.isEmpty(model.getMax_value())) {
                progressbar[i].setMax(500);
            } else {
                String number = "";
                if (model.getMax_value().contains(".")) {
                    number = model.getMax_value().substring(0, model.getMax_value().indexOf("."));
                } else {
                    number = model.getMax_value();
                }
                progressbar[i].setMax(Integer.valueOf(number));
            }
            // An empty value still shows as "培训值0K", while a non-empty one is shown as given,
            // decimals included.
            if (TextUtils.isEmpty(model.getTrain_value().get(i).getTrain_value())) {
                left_tv[i].setText("培训值0K");
            } else {
                left_tv[i].setText("培训值" + model.getTrain_value().get(i).getTrain_value() + "K");
            }

            // Progress is set only for non-empty values, truncated at the dot, so "35.9" gives 35;
            // an empty value leaves the layout's default progress.
            if (!TextUtils.isEmpty(model.getTrain_value().get(i).getTrain_value())) {
                String number="";
                if (model.getTrain_value().get(i).getTrain_value().contains(".")) {
                    number=model.getTrain_value().get(i).getTrain_value().substring(0,model.getTrain_value().get(i).getTrain_value().indexOf("."));
                } else {
                    number=model.getTrain_value().get(i).getTrain_value();
                }
                progressbar[i].setProgress(Integer.valueOf(number));
            }
            logo_iv[i]= (ImageView) linears[i].findViewById(R.id.logo_iv);
            user_logo_iv[i]= (CircleImageView) linears[i].findViewById(R.id.user_logo_iv);
            ImageLoader.getInstance().displayImage("https://images.example" + model.getTrain_value().get(i).getPic_url(), user_logo_iv[i],application.getOptionsLogo());
            lable_tv[i]= (TextView) linears[i].findViewById(R.id.lable_tv);
            name_tv[i]= (TextView) linears[i].findViewById(R.id.name_tv);
            lable_tv[i].setText(model.getTrain_value().get(i).getJob_name());
            name_tv[i].setText(model.getTrain_value().get(i).getUser_name());
            // Uses the same sizing as the energy rows except for a row container height of 135,
            // and it also adds 15 margins to the container and the name.
            DensityUtil.setXML(this, 140, relative[i], 135);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setRelativeLayoutMargin(this, relative[i], 15);
            DensityUtil.setLinearLayoutMargin(this, name_tv[i], 15);
            //设置TextView的自适应字体大小
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Appended in list order after any rows already present; calling this again without
            // clearing adds a second set.
            listLinear.addView(linears[i], layoutParams);
        }
    }

}
