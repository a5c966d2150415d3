/*
 * Shows an editable list of entries, each with a percentage, and lets the user save or submit the
 * split. onCreate binds the views, sets the title, asks PresenterModel for the data using the
 * group_id and module_id intent extras, and registers a keyboard listener. getUserWTMBJLFP then
 * receives the model and builds one inflated row per wtmb entry. It keeps infor_et, right_relative
 * and the model as shared state indexed by row position. Save and submit go through a confirmation
 * dialog that sends submitValue's encoded string back through PresenterModel, and the result and
 * error callbacks decide whether to finish, show a toast or ask again.
 */
package com.bririlin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.TableInstructionsTopUtil;
import com.adapter.PupListviewAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.UserWTMBJLFPModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.text.NumberFormat;
import java.util.List;

public class OutsideTheTargetActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.center_linear)
    LinearLayout centerLinear;
    @Bind(R.id.save_iv)
    ImageView saveIv;
    @Bind(R.id.submit_iv)
    ImageView submitIv;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.no_pic)
    ImageView noPic;
    @Bind(R.id.count_tv)
    TextView countTv;
    @Bind(R.id.lable_linear)
    LinearLayout lableLinear;
    /**
     * Indexed by row: infor_et[i] belongs to getWtmb().get(i), and both arrays stay null until
     * getUserWTMBJLFP builds the rows.
     */
    EditText infor_et[];
    RelativeLayout[] right_relative;
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * Empty placeholder that getUserWTMBJLFP replaces wholesale; every row loop takes its size
     * from this field.
     */
    UserWTMBJLFPModel userWTMBJLFPModel = new UserWTMBJLFPModel();
    /**
     * Handle from the keyboard listener registration, kept so onDestroy can remove the listener.
     */
    Unregistrar mUnregistrar;
    /**
     * Created with the activity on the main thread, so runnables posted through it may touch
     * views.
     */
    private Handler mUiHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ygjxfp);
        ButterKnife.bind(this);
        // initView writes to the bound titleTv, so ButterKnife.bind must run first.
        initView();
        interfaceRequest();
        initOtherData();

    }

    private void initOtherData() {
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        changeListener(isOpen);

                    }
                });
    }
    /**
     * Hides the bottom buttons and the running total while the soft keyboard is open. Once it
     * closes, shows them again and recomputes the total from the edit fields.
     */
    public void changeListener(boolean isOpen){

        if (isOpen) {
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // Posted with zero delay, so the work runs on a later pass of the main loop rather
            // than inside the visibility callback.
            mUiHandler.postDelayed(new Runnable(){
                public void run(){
                    bottomLinear.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.VISIBLE);
                    // Blank fields count as 0: fields "40", "" and "25.5" sum to 65.5 and the
                    // label becomes 合计:65.5%. A non-numeric entry makes Double.valueOf throw. With
                    // no rows the loop never reaches the last index, so the label is left
                    // unchanged.
                    double numGW=0;
                    for (int i=0;i<userWTMBJLFPModel.getWtmb().size();i++){
                        numGW += TextUtils.isEmpty(infor_et[i].getText().toString().trim())?0:Double.valueOf(infor_et[i].getText().toString().trim());
                        if (i==userWTMBJLFPModel.getWtmb().size()-1){
                            // Grouping is off so 1234.5 prints without separators; the default
                            // instance also rounds to at most three fraction digits.
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            String gw=nf.format(numGW);
                            countTv.setText("合计:"+gw+"%");
                        }
                    }
                }}, 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnregistrar is set only in initOtherData, so the check covers a create that never
        // reached it.
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    public void interfaceRequest() {
        // Both ids come from the launching intent; a missing extra is passed on as null.
        PresenterModel.getInstance().getUserWTMBJLFP(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));

    }

    public void initView() {
        titleTv.setText("外拓目标精力分配");

    }

    /**
     * One handler for all three buttons: save sends type 0 and submit sends type 1, both with
     * iscover 0 and the current encoded values.
     */
    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
                break;

            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
                break;
        }
    }

    /**
     * 拼接各项的 编码_占比 ，以逗号分隔
     */
    public String submitValue() {
        // Example: codes A and B with fields "30" and "" give "A_30,B_0". The comma goes only
        // between items, so there is no trailing separator, and an empty list gives an empty
        // string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userWTMBJLFPModel.getWtmb().size(); i++) {

            String value = infor_et[i].getText().toString().trim();
            // Blank fields are sent as 0, matching how changeListener sums them.
            value = TextUtils.isEmpty(value) ? "0" : value;
            if (i == userWTMBJLFPModel.getWtmb().size() - 1) {
                builder.append(userWTMBJLFPModel.getWtmb().get(i).getExtension_code() + "_" + value);
            } else {
                builder.append(userWTMBJLFPModel.getWtmb().get(i).getExtension_code() + "_" + value + ",");
            }
        }
        return builder.toString();

    }


    /**
     * 提示框,1提交，0保存
     */
    private void showNoticeDialog(String msg, String type, String glryjlStr, String iscover) {
        // type, the encoded values and iscover reach modifyUserWTMBJLFP only when the user
        // confirms; cancel just dismisses.
        AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                //确定
                PresenterModel.getInstance().modifyUserWTMBJLFP(true, OutsideTheTargetActivity.this,
                        getIntent().getStringExtra("group_id"),
                        getIntent().getStringExtra("module_id"), type,
                        glryjlStr, iscover);
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancle("取消");
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        // Taps outside are ignored, so the choice has to be made with a button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    /**
     * 提交或保存成功后的处理，1提交
     */
    public void getSubmitGlryjlfpPage(String result) {
        // "1" marks a submit: the activity returns result code 11 to its caller and closes. Any
        // other value is treated as a save and the screen stays open. A null result throws here.
        if (result.equals("1")) {
            setResult(11);
            finish();
        } else {
            Toast.makeText(OutsideTheTargetActivity.this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存时候错误
     */
    public void saveGlrypxfpError(String error) {
        // Shows the message with a single dismiss button and sends nothing.
        showNoticeErrorDialog(error);
    }

    private void showNoticeErrorDialog(String msg) {
        AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                //确定
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }


    /**
     * Repeats the confirmation with the server's message as text and the same type, but with
     * iscover 1. submitValue is read again, so edits made in the meantime are included.
     */
    public void saveDialogError(String type, String error) {
        showNoticeDialog(error, type, submitValue(), "1");
    }

    /**
     * Builds the whole form from the model. When getCommmit() is "1" the bottom bar is hidden and
     * every input disabled; otherwise save is shown, and submit only when getIssubmit() is "1".
     * Each call appends the tips view, the header row and one row per entry to the containers, and
     * replaces the row arrays.
     */
    public void getUserWTMBJLFP(UserWTMBJLFPModel userWTMBJLFPModel) {
        this.userWTMBJLFPModel = userWTMBJLFPModel;
        scrollview.setVisibility(View.VISIBLE);
        if (userWTMBJLFPModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);

        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (userWTMBJLFPModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);


        }
        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(userWTMBJLFPModel.getTips());
        countTv.setVisibility(View.VISIBLE);
        // The first total is taken from the model, not from the fields; changeListener
        // recalculates it from the fields after the keyboard closes.
        countTv.setText("合计:" + userWTMBJLFPModel.getTotal() + "%");
        lableLinear.setVisibility(View.VISIBLE);
        LinearLayout linear = (LinearLayout) LayoutInflater.from(OutsideTheTargetActivity.this).inflate(R.layout.activity_wtmb_title, null);

        TextView lable_title_tv = (TextView) linear.findViewById(R.id.lable_title_tv);

        lable_title_tv.setText("精力占比");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lableLinear.addView(linear, layoutParams);
        LinearLayout linearArrdys[] = new LinearLayout[userWTMBJLFPModel.getWtmb().size()];
        LinearLayout center_linear[] = new LinearLayout[linearArrdys.length];
        right_relative = new RelativeLayout[center_linear.length];
        RelativeLayout relative[] = new RelativeLayout[center_linear.length];
        TextView title_tv[] = new TextView[linearArrdys.length];
        TextView lable_tv[] = new TextView[linearArrdys.length];
        infor_et = new EditText[linearArrdys.length];
        ImageView bac_iv[] = new ImageView[linearArrdys.length];
        for (int i = 0; i < userWTMBJLFPModel.getWtmb().size(); i++) {
            linearArrdys[i] = (LinearLayout) LayoutInflater.from(OutsideTheTargetActivity.this).inflate(R.layout.activity_wtmb_linear, null);
            center_linear[i] = (LinearLayout) linearArrdys[i].findViewById(R.id.center_linear);
            right_relative[i] = (RelativeLayout) linearArrdys[i].findViewById(R.id.right_relative);
            // The row index becomes the view id of right_relative, relative and infor_et. The
            // listeners below use view.getId() to find the row's arrays and model entry instead of
            // capturing i.
            right_relative[i].setId(i);
            relative[i] = (RelativeLayout) linearArrdys[i].findViewById(R.id.relative);
            relative[i].setId(i);
            relative[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showDialog(right_relative[view.getId()], userWTMBJLFPModel.getWtmb().get(view.getId()).getInfo());

                }
            });
            // Odd rows get black_b and even rows get black_bac on both the centre and right cells,
            // giving alternating stripes.
            if (i % 2 != 0) {
                center_linear[i].setBackgroundResource(R.color.black_b);
                right_relative[i].setBackgroundResource(R.color.black_b);
            } else {
                center_linear[i].setBackgroundResource(R.color.black_bac);
                right_relative[i].setBackgroundResource(R.color.black_bac);
            }
            title_tv[i] = (TextView) linearArrdys[i].findViewById(R.id.title_tv);
            title_tv[i].setText(userWTMBJLFPModel.getWtmb().get(i).getExtension_name());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(title_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Title text shrinks uniformly in 1 sp steps, from the content_txt_small size down to
            // 8 sp, to fit long names.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title_tv[i], 8,
                    DensityUtil.px2sp(OutsideTheTargetActivity.this, OutsideTheTargetActivity.this.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1,
                    TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) linearArrdys[i].findViewById(R.id.lable_tv);
            lable_tv[i].setText(userWTMBJLFPModel.getWtmb().get(i).getExtension_type());
            if (!TextUtils.isEmpty(userWTMBJLFPModel.getWtmb().get(i).getDif_type())) {
                // dif_type holds the colour digits without '#', and Color.parseColor throws on a
                // malformed value. An empty dif_type keeps the layout's background.
                DensityUtil.setBackgroundDrawable(lable_tv[i], Color.parseColor("#" + userWTMBJLFPModel.getWtmb().get(i).getDif_type()), DensityUtil.dip2px(this, 3));
            }
            bac_iv[i] = (ImageView) linearArrdys[i].findViewById(R.id.bac_iv);
            infor_et[i] = (EditText) linearArrdys[i].findViewById(R.id.infor_et);
            infor_et[i].setId(i);
            // A committed record is read-only: the field can neither take focus nor be edited.
            if (userWTMBJLFPModel.getCommmit().equals("1")){
                infor_et[i].setFocusable(false);
                infor_et[i].setEnabled(false);
            }
            infor_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Shows only the bac_iv of the row whose id matches the view whose focus
                    // changed, and hides all the others; hasFocus is not consulted.
                    for (int j = 0; j < userWTMBJLFPModel.getWtmb().size(); j++) {
                        if (view.getId() == j) {
                            bac_iv[j].setVisibility(View.VISIBLE);
                        } else {
                            bac_iv[j].setVisibility(View.GONE);
                        }
                    }


                }
            });

            // Without max_value the field is set up through DensityUtil with 1 and 0.0; otherwise
            // with 3 and the parsed max_value, which throws if max_value is not numeric.
            if (TextUtils.isEmpty(userWTMBJLFPModel.getMax_value())) {
                DensityUtil.setPricePointValue(infor_et[i], 1, 0.0);
            } else {
                DensityUtil.setPricePointValue(infor_et[i], 3, Double.valueOf(userWTMBJLFPModel.getMax_value()));
            }
            // An energy value of "0" is left out of the field; blank is read as 0 elsewhere, so
            // the saved and summed values are unchanged.
            if (!userWTMBJLFPModel.getWtmb().get(i).getEnergy_value().equals("0")) {
                infor_et[i].setText(userWTMBJLFPModel.getWtmb().get(i).getEnergy_value());
            }
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linearArrdys[i], layoutParam);


        }
        DensityUtil.setXML(this, 327, noPic, 80);

        DensityUtil.setLayoutParams(this, saveIv, 327, 80, DensityUtil.dip2px(this, 90), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327, 80, DensityUtil.dip2px(this, 90), 2);


    }

    public void showDialog(View parent, final List<UserWTMBJLFPModel.Wtmb.Info> info) {
        // An empty info list shows no popup; a null list would throw here.
        if (info.size()<=0){
            return;
        }
            final LayoutInflater inflater =(LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_pup_listview, null);
            ListView listView = (ListView) layout.findViewById(R.id.listview);
        PupListviewAdapter pupListviewAdapter = new PupListviewAdapter(info, this);
            listView.setAdapter(pupListviewAdapter);

            pupListviewAdapter.notifyDataSetChanged();
         int size=info.size();

        // Width is the clicked row's right cell minus 2 dp, and height is 40 dp per item minus 2
        // dp, so three items give 118 dp converted to pixels.
        PopupWindow pop = new PopupWindow(layout, parent.getWidth()-DensityUtil.dip2px(this,2), size*DensityUtil.dip2px(this,40)-DensityUtil.dip2px(this,2));
        // Not focusable, so the popup does not take input focus from the activity.
        pop.setFocusable(false);
        pop.setOutsideTouchable(true);//设置点击外部消失
        pop.showAsDropDown(parent);


    }


}
