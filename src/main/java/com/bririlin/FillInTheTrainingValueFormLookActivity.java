/*
 * Shows a read-only table of values for each member of a group. onCreate sets the layout, binds
 * the views, sets the title from the "title" extra and sends a request. The "type" extra picks the
 * request, which passes the "group_id" and "module_id" extras along with this activity.
 * getGlryjlfpPage takes a GlryjlfpPageModel and inflates one row per member into listLinear,
 * filling four disabled fields with values suffixed by "%" for type "2" or "k" otherwise.
 * References to each row's views are kept in parallel arrays indexed by member position and
 * rebuilt on every call.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;
import com.app.model.GlryjlfpPageModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

public class FillInTheTrainingValueFormLookActivity extends BaseActivity {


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
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Every array below is sized and filled in getGlryjlfpPage. Index i in each one points at a
     * view inside the same inflated row, the row for member i.
     */
    RelativeLayout[] relative,lable_rl;//最外层布局,标签布局
    LinearLayout[] bac_linear;//选中样式背景

    RelativeLayout[] one_rl,two_rl,three_rl,four_rl;

    ImageView[] logo_iv;//模块logo
    ImageView[] line_iv;//分割线
    ImageView[] one_iv,two_iv,three_iv,four_iv;

    CircleImageView[] user_logo_iv;//头像

    TextView[] lable_tv;//标签

    TextView[] name_tv;//名字

    EditText[] one_et,two_et,three_et,four_et;


    /**
     * setContentView must run before ButterKnife.bind, which looks up the bound ids in that
     * layout. Binding must come before initView, which writes to titleTv.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    /**
     * Type "2" requests getGlryjlfpPage and type "1" requests getGlrypxfpPage, both with the group
     * and module ids from the intent. Any other type sends nothing. The "type" extra must be
     * present, because equals is called on it directly.
     */
    public void interfaceRequest() {
        if(getIntent().getStringExtra("type").equals("2")){
            PresenterModel.getInstance().getGlryjlfpPage(true,this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
        }else if(getIntent().getStringExtra("type").equals("1")){
            PresenterModel.getInstance().getGlrypxfpPage(true,this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
        }

    }

    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
    }


    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Each call reallocates all per-row arrays to the member count. With an empty member list the
     * scroll view is shown but no rows are added.
     */
    public void getGlryjlfpPage(GlryjlfpPageModel glryjlfpPageModel){
        scrollview.setVisibility(View.VISIBLE);
        LinearLayout[]    linearArr=new LinearLayout[glryjlfpPageModel.getMemberList().size()];
        relative=new RelativeLayout[linearArr.length];
        lable_rl=new RelativeLayout[linearArr.length];
        bac_linear=new LinearLayout[linearArr.length];
        one_rl =new RelativeLayout[linearArr.length];
        two_rl =new RelativeLayout[linearArr.length];
        three_rl =new RelativeLayout[linearArr.length];
        four_rl =new RelativeLayout[linearArr.length];
        logo_iv=new ImageView[linearArr.length];
        line_iv=new ImageView[linearArr.length];
        one_iv =new ImageView[linearArr.length];
        two_iv =new ImageView[linearArr.length];
        three_iv =new ImageView[linearArr.length];
        four_iv =new ImageView[linearArr.length];
        user_logo_iv=new CircleImageView[linearArr.length];
        lable_tv=new TextView[linearArr.length];
        name_tv=new TextView[linearArr.length];
        one_et=new EditText[linearArr.length];
        two_et=new EditText[linearArr.length];
        three_et=new EditText[linearArr.length];
        four_et=new EditText[linearArr.length];

        for(int i=0;i<linearArr.length;i++){
            // The row is inflated with no parent, so it carries no layout params until it is added
            // with linearParams below.
            linearArr[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_table_write_item, null);
            relative[i]= (RelativeLayout) linearArr[i].findViewById(R.id.relative);
            bac_linear[i]= (LinearLayout) linearArr[i].findViewById(R.id.bac_linear);
            lable_rl[i]= (RelativeLayout) linearArr[i].findViewById(R.id.lable_rl);

            // Only an is_self value of "1" gets the highlighted background. Other rows keep the
            // background from the layout.
            if(glryjlfpPageModel.getMemberList().get(i).getIs_self().equals("1")){
                bac_linear[i].setBackgroundResource(R.mipmap.round_list_bac_pic);
            }
            logo_iv[i]= (ImageView) linearArr[i].findViewById(R.id.logo_iv);

            user_logo_iv[i]= (CircleImageView)linearArr[i].findViewById(R.id.user_logo_iv);

            lable_tv[i]= (TextView) linearArr[i].findViewById(R.id.lable_tv);

            name_tv[i]= (TextView) linearArr[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name text shrinks uniformly in 1sp steps, from the content_txt_small size
            // converted from pixels to sp down to 8sp, so long names fit.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1,TypedValue.COMPLEX_UNIT_SP);


            line_iv[i]= (ImageView)linearArr[i].findViewById(R.id.line_iv);

            one_rl[i]= (RelativeLayout) linearArr[i].findViewById(R.id.one_rl);
            one_iv[i]= (ImageView) linearArr[i].findViewById(R.id.one_iv);
            // Each of the four columns gets a fixed icon and an EditText that is disabled and
            // unfocusable, so the values are shown but cannot be edited.
            one_iv[i].setBackgroundResource(R.mipmap.gthy_z_pic);
            one_et[i]= (EditText) linearArr[i].findViewById(R.id.one_et);
            one_et[i].setEnabled(false);
            one_et[i].setFocusable(false);


            two_rl[i]= (RelativeLayout) linearArr[i].findViewById(R.id.two_rl);
            two_iv[i]= (ImageView) linearArr[i].findViewById(R.id.two_iv);
            two_iv[i].setBackgroundResource(R.mipmap.nbgl_z_pic);
            two_et[i]= (EditText) linearArr[i].findViewById(R.id.two_et);
            two_et[i].setEnabled(false);
            two_et[i].setFocusable(false);


            three_rl[i]= (RelativeLayout) linearArr[i].findViewById(R.id.three_rl);
            three_iv[i]= (ImageView) linearArr[i].findViewById(R.id.three_iv);
            three_iv[i].setBackgroundResource(R.mipmap.jxgl_z_pic);
            three_et[i]= (EditText) linearArr[i].findViewById(R.id.three_et);

            three_et[i].setEnabled(false);
            three_et[i].setFocusable(false);


            four_rl[i]= (RelativeLayout) linearArr[i].findViewById(R.id.four_rl);
            four_iv[i]= (ImageView) linearArr[i].findViewById(R.id.four_iv);
            four_iv[i].setBackgroundResource(R.mipmap.wtnl_z_pic);
            four_et[i]= (EditText) linearArr[i].findViewById(R.id.four_et);
            four_et[i].setEnabled(false);
            four_et[i].setFocusable(false);

            String suffix;



            // The suffix depends on the same "type" extra as the request: "2" shows percentages,
            // and anything else shows k values plus the total bar. The total is rewritten with the
            // same text on every row, e.g. a total of 40 gives "合计:40K". Outside type "2", a cell
            // value of 10 gives "10k".
            if(getIntent().getStringExtra("type").equals("2")){
                suffix="%";
            }else{
                suffix="k";
                rl.setVisibility(View.VISIBLE);
                countTv.setText("合计:"+glryjlfpPageModel.getTotal()+"K");
            }

            one_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getSuper_com_meet()+suffix);
            two_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getInternal_manage()+suffix);
            three_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getPerform_super()+suffix);
            four_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getExtent_market()+suffix);

            // The avatar URL is the fixed host prefix followed by the member's pic_url, loaded
            // with the application's logo display options.
            ImageLoader.getInstance().displayImage("https://pics.example" + glryjlfpPageModel.getMemberList().get(i).getPic_url(),user_logo_iv[i], application.getOptionsLogo());

            // Job labels "1", "2", and "3" or "4" select three label backgrounds. Any other label
            // keeps the layout's default.
            if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("1")) {
                lable_rl[i].setBackgroundResource(R.mipmap.zhihangzhang_pic);
            } else if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("2")) {
                lable_rl[i].setBackgroundResource(R.mipmap.yyzg_pic);
            } else if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("3") || glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("4")) {
                lable_rl[i].setBackgroundResource(R.mipmap.vice_president_pic);
            }
            lable_tv[i].setText(glryjlfpPageModel.getMemberList().get(i).getJob_name());
            name_tv[i].setText(glryjlfpPageModel.getMemberList().get(i).getMemname());

            // Both lower columns are forced visible, so every row shows all four values.
            four_rl[i].setVisibility(View.VISIBLE);
            three_rl[i].setVisibility(View.VISIBLE);

            // These DensityUtil calls for the row, logo, avatar, label, label box, name and
            // divider use the same numbers as FillInTheWorkScheduleLookActivity, so both screens'
            // rows match.
            DensityUtil.setXML(this, 140, relative[i], 145);
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i],-1);
            DensityUtil.setXMLLINE(this, 130, line_iv[i]);
            DensityUtil.setXML(this, 120, one_rl[i],-1);
            DensityUtil.setXML(this, 80, one_iv[i], 1);

            DensityUtil.setXML(this, 120, two_rl[i],-1);
            DensityUtil.setXML(this, 80, two_iv[i], 1);

            DensityUtil.setXML(this, 120, three_rl[i],-1);
            DensityUtil.setXML(this, 80, three_iv[i], 1);

            DensityUtil.setXML(this, 120, four_rl[i],-1);
            DensityUtil.setXML(this, 80, four_iv[i], 1);

            // The divider and all four columns get the same margin value of 15.
            DensityUtil.setRelativeLayoutMargin(this, line_iv[i], 15);

            DensityUtil.setRelativeLayoutMargin(this, one_rl[i], 15);
            DensityUtil.setRelativeLayoutMargin(this, two_rl[i], 15);
            DensityUtil.setRelativeLayoutMargin(this, three_rl[i], 15);
            DensityUtil.setRelativeLayoutMargin(this, four_rl[i], 15);


            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //创建LinearLayout容器的布局参数

            // listLinear is not cleared first, so each call appends its rows after any rows
            // already present.
            listLinear.addView(linearArr[i], linearParams);
        }
    }


}
