/*
 * Shows a list of rows built from a UserWTMBJLFPModel, each with a name, a coloured type label, a
 * percentage text and a progress bar. onCreate sets the layout, binds the views, sets the title
 * and hides topRl. interfaceRequest then hands this activity and the group_id and module_id intent
 * extras to PresenterModel.getUserWTMBJLFP. getUserWTMBJLFP switches the screen to the list and
 * inflates one row per getWtmb entry into listLinear. All bars share one maximum taken from
 * getMax_value, and each bar's progress comes from that entry's energy value.
 */
package com.bririlin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.app.model.UserWTMBJLFPModel;
import com.util.DensityUtil;

public class OutsideTheTargetLookActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.center_linear)
    LinearLayout centerLinear;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.lable_linear)
    LinearLayout lableLinear;
    @Bind(R.id.no_linear)
    LinearLayout noLinear;
    @Bind(R.id.top_rl)
    LinearLayout topRl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout. initView also needs those fields bound.
        setContentView(R.layout.activity_ygjxfp);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }


    /**
     * getStringExtra yields null for a missing extra, and that null is passed on as it is.
     */
    public void interfaceRequest() {
        PresenterModel.getInstance().getUserWTMBJLFP(true,this,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("外拓目标精力分配");
        topRl.setVisibility(View.GONE);

    }


    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }
    }


    /**
     * Rows are appended to listLinear, and nothing here removes rows added by an earlier call. The
     * visibility switches show the scroll area and the label strip and hide the top, bottom and
     * empty-state blocks.
     */
    public void getUserWTMBJLFP(UserWTMBJLFPModel userWTMBJLFPModel){
        scrollview.setVisibility(View.VISIBLE);
        bottomLinear.setVisibility(View.GONE);
        topLinear.setVisibility(View.GONE);
        noLinear.setVisibility(View.GONE);
        lableLinear.setVisibility(View.VISIBLE);
        // The arrays hold one slot per wtmb entry, and each slot is used only within its own loop
        // pass. An empty list adds no rows and leaves just the visibility changes above.
        LinearLayout linear[]=new LinearLayout[userWTMBJLFPModel.getWtmb().size()];
        LinearLayout linearContent[]=new LinearLayout[linear.length];
        RelativeLayout relativeContent[]=new RelativeLayout[linearContent.length];
        RelativeLayout relative[]=new RelativeLayout[linearContent.length];
        TextView textView[]=new TextView[linear.length];
        TextView textViewLable[]=new TextView[linear.length];
        EditText editText[]=new EditText[linear.length];
        TextView left[]=new TextView[linear.length];
        ProgressBar progressBar[]=new ProgressBar[linear.length];
        for (int i = 0; i < userWTMBJLFPModel.getWtmb().size(); i++) {
            // Inflating with a null parent leaves the row without layout params from its XML root.
            // That is why explicit MATCH_PARENT by WRAP_CONTENT params are supplied when the row
            // is added at the end of the loop.
            linear[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_wtmb_linear, null);
            linearContent[i] = (LinearLayout) linear[i].findViewById(R.id.center_linear);
            relativeContent[i] = (RelativeLayout) linear[i].findViewById(R.id.right_relative);
            relative[i] = (RelativeLayout) linear[i].findViewById(R.id.relative);
            left[i]= (TextView) linear[i].findViewById(R.id.left_tv);
            progressBar[i]= (ProgressBar) linear[i].findViewById(R.id.progressbar);
            progressBar[i].setVisibility(View.VISIBLE);
            left[i].setVisibility(View.VISIBLE);
            // Rows alternate backgrounds on both the content part and the right-hand part: indexes
            // 0, 2 and 4 use black_bac, and indexes 1 and 3 use black_b.
            if (i % 2 == 0) {
                linearContent[i].setBackgroundResource(R.color.black_bac);
                relativeContent[i].setBackgroundResource(R.color.black_bac);
            }else{
                linearContent[i].setBackgroundResource(R.color.black_b);
                relativeContent[i].setBackgroundResource(R.color.black_b);
            }
            textView[i] = (TextView) linear[i].findViewById(R.id.title_tv);
            textView[i].setText(userWTMBJLFPModel.getWtmb().get(i).getExtension_name());
            // The name shrinks uniformly to fit, from 8sp up to the content_txt_small dimension
            // converted to sp, in 1sp steps.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            textViewLable[i] = (TextView) linear[i].findViewById(R.id.lable_tv);
            textViewLable[i].setText(userWTMBJLFPModel.getWtmb().get(i).getExtension_type());
            // dif_type is parsed as a colour after a hash is prepended to it. It is drawn on the
            // label with a 3dp value converted to pixels, and an empty value leaves the label's
            // own background.
            if (!TextUtils.isEmpty(userWTMBJLFPModel.getWtmb().get(i).getDif_type())){
                DensityUtil.setBackgroundDrawable(textViewLable[i], Color.parseColor("#"+userWTMBJLFPModel.getWtmb().get(i).getDif_type()), DensityUtil.dip2px(this,3));
            }
            editText[i]= (EditText) linear[i].findViewById(R.id.infor_et);
            // The input box is made unfocusable, disabled and hidden, so each row only displays
            // values.
            editText[i].setFocusable(false);
            editText[i].setEnabled(false);
            editText[i].setVisibility(View.GONE);
            // The text shows the raw energy string, so "37.8" reads 37.8% while the bar gets 37.
            left[i].setText(userWTMBJLFPModel.getWtmb().get(i).getEnergy_value()+"%");
            // An empty max_value leaves the bar's existing maximum. Otherwise the decimal part is
            // cut off, not rounded: "100.0" becomes 100 and "99.9" becomes 99.
            if (!TextUtils.isEmpty(userWTMBJLFPModel.getMax_value())){
                String value=null;
                if (userWTMBJLFPModel.getMax_value().contains(".")){
                    value=userWTMBJLFPModel.getMax_value().substring(0,userWTMBJLFPModel.getMax_value().indexOf("."));
                }else{
                    value=userWTMBJLFPModel.getMax_value();
                }
                progressBar[i].setMax(Integer.valueOf(value));
            }
            // Progress uses the same truncation: "37.8" gives 37 and "25" gives 25. An empty
            // energy value leaves the progress untouched.
            if (!TextUtils.isEmpty(userWTMBJLFPModel.getWtmb().get(i).getEnergy_value())){
                String value=null;
                if (userWTMBJLFPModel.getWtmb().get(i).getEnergy_value().contains(".")){
                    // For "0.4" the substring is "0", and the check below turns it into "1". "0.0"
                    // fails the greater-than-zero test and stays 0. A value with no dot skips that
                    // check entirely.
                    value=userWTMBJLFPModel.getWtmb().get(i).getEnergy_value().substring(0,userWTMBJLFPModel.getWtmb().get(i).getEnergy_value().indexOf("."));
                    // a value between 0 and 1 still shows as 1
                    if (Double.valueOf(userWTMBJLFPModel.getWtmb().get(i).getEnergy_value())>0&&Double.valueOf(userWTMBJLFPModel.getWtmb().get(i).getEnergy_value())<1){
                        value="1";
                    }
                }else{
                    value=userWTMBJLFPModel.getWtmb().get(i).getEnergy_value();
                }
                // Integer.valueOf throws NumberFormatException if the truncated text is not a
                // whole number.
                int progress=Integer.valueOf(value);
                progressBar[i].setProgress(progress);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear[i],params);
        }
    }
}
