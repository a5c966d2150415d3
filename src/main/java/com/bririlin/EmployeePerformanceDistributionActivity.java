/*
 * Shows one row per member from a loaded list, each with two amount fields, and sends those
 * amounts to be saved or submitted. onCreate binds the views, asks PresenterModel for the data
 * using the group_id and module_id intent extras, and starts listening for the soft keyboard.
 * getUserJXFP receives the loaded model and builds the rows, filling several parallel arrays
 * indexed by row. submitValue and the total recalculation read those arrays by the same index, so
 * both need getUserJXFP to have run first. The save and submit confirmations call saveUserJXFP;
 * the outcome comes back through getSubmitGlryjlfpPage, saveGlrypxfpError or saveDialogError.
 */
package com.bririlin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.TableInstructionsTopUtil;
import com.app.httputil.PresenterModel;
import com.app.model.UserJXFPModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.text.NumberFormat;

/**
 * 分配员工绩效
 */
public class EmployeePerformanceDistributionActivity extends BaseActivity {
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
    /**
     * Parallel per-row arrays. Index i belongs to the i-th entry of userJXFPModel.getUser_jxfp();
     * they are allocated in getUserJXFP and stay null until then.
     */
    LinearLayout[] left_linear;
    LinearLayout[] linear;
    TextView[] name_tv;
    TextView[] lable_tv;
    RelativeLayout[] one_rl;
    RelativeLayout[] two_rl;
    ImageView[] one_bac_iv;
    ImageView[] two_bac_iv;
    EditText[] one_et;
    EditText[] two_et;
    /**
     * Replaced by the model passed to getUserJXFP; the row arrays are sized from that model's
     * list.
     */
    UserJXFPModel userJXFPModel = new UserJXFPModel();
    @Bind(R.id.count_tv)
    TextView countTv;
    @Bind(R.id.lable_linear)
    LinearLayout lableLinear;
    LinearLayout lable_linear_inflater;
    TableInstructionsTopUtil tableInstructionsTopUtil;


    /**
     * Created while the activity is being constructed, so the posted total recalculation runs on
     * that thread's looper.
     */
    private Handler mUiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ygjxfp);
        ButterKnife.bind(this);
        // The title is set before the request is sent, and the keyboard listener is registered
        // last.
        initView();
        interfaceRequest();
        initOtherData();
    }

    public void interfaceRequest() {
        // getStringExtra returns null for a missing extra, and that null is passed on unchanged.
        PresenterModel.getInstance().getUserJXFP(true,EmployeePerformanceDistributionActivity.this
                , getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
    }



    public void initView() {
        titleTv.setText("员工绩效分配");
    }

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
     * Builds one "memberId_first_second" entry per row, joined by commas with no trailing comma. A
     * blank field becomes "0". Example: members 5 and 7 with fields ("100", "") and ("", "20.5")
     * give "5_100_0,7_0_20.5".
     */
    public String submitValue() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < userJXFPModel.getUser_jxfp().size(); i++) {
            // Reads the EditTexts by model index, so the arrays must have been built from this
            // same model list.
            String one = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(one)) {
                one = "0";
            }
            String two = two_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(two)) {
                two = "0";
            }
            // Only the last entry is appended without a comma; the others end with one.
            if (i == userJXFPModel.getUser_jxfp().size() - 1) {

                stringBuilder.append(userJXFPModel.getUser_jxfp().get(i).getMember_id() + "_" + one + "_" + two);
            } else {


                stringBuilder.append(userJXFPModel.getUser_jxfp().get(i).getMember_id() + "_" + one + "_" + two + ",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 保存或者提交弹框
     */
    private void showNoticeDialog(String content, final String type, final String glryjlStr, final String isCover) {
        final AlertDialogBase dialog = new AlertDialogBase(this);
        dialog.setTitle("提示");
        dialog.setMessage(content);
        dialog.setOK("确定");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().saveUserJXFP(true,EmployeePerformanceDistributionActivity.this
                        ,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id")
                        ,type,glryjlStr,isCover);
                dialog.dismiss();
            }
        });
        dialog.setCancle("取消");
        dialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                dialog.dismiss();
            }
        });
        // Tapping outside does not dismiss the dialog, so the user must press OK or Cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * For type "1" (submit) the activity returns result code 9 to its caller and closes; any other
     * type only shows a save-success toast and stays open.
     */
    public void getSubmitGlryjlfpPage(String type) {
        if (type.equals("1")) {
            setResult(9);
            finish();
        } else {
            Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The failure message gets a single OK button that just dismisses the dialog; no retry is
     * offered.
     */
    public void saveGlrypxfpError(String content) {
        showNoticeErrorDialog(content);
    }

    /**
     * 保存或者提交失败弹框
     */
    private void showNoticeErrorDialog(String content) {
        final AlertDialogBase dialog = new AlertDialogBase(this);
        dialog.setTitle("提示");
        dialog.setMessage(content);
        dialog.setOK("确定");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 保存或者提交失败回调
     */
    public void saveDialogError(String type,String content) {
        showNoticeDialog(content, type, submitValue(), "1");
    }

    /**
     * 监听键盘弹出
     */
    Unregistrar mUnregistrar;

    /**
     * The returned Unregistrar is kept so onDestroy can remove the listener.
     */
    private void initOtherData() {
        //监听软键盘弹出
        mUnregistrar =
                KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        changeListener(isOpen);
                    }
                });
    }

    /**
     * true means the keyboard opened. Then the bottom bar and total are hidden; on close they are
     * shown again and the total is rebuilt from the fields.
     */
    public void changeListener(boolean ifChang) {
        if (ifChang) {
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // A zero delay still queues the work behind whatever the handler's thread is handling
            // now, so it runs after the current event finishes.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.VISIBLE);
                    double total = 0;
                    // Blank fields count as 0. With an empty list the loop body never runs, so the
                    // total label keeps its earlier text.
                    for (int i = 0; i < userJXFPModel.getUser_jxfp().size(); i++) {
                        String one = one_et[i].getText().toString().trim();
                        double oneValue = 0;
                        if (!TextUtils.isEmpty(one)) {
                            oneValue = Double.valueOf((one_et[i].getText().toString().trim()));
                        }
                        String two = two_et[i].getText().toString().trim();
                        double twoValue = 0;
                        if (!TextUtils.isEmpty(two)) {
                            twoValue = Double.valueOf((two_et[i].getText().toString().trim()));
                        }
                        total = total + oneValue + twoValue;
                        // The label is written once, after the last row has been added to the sum.
                        if (i == userJXFPModel.getUser_jxfp().size() - 1) {
                            // Uses the default-locale format with grouping off. Example: rows
                            // (1000, 200) and (100, 34.5) sum to 1334.5 and show "合计:1334.5元"
                            // instead of "1,334.5".
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            String value = nf.format(total);
                            countTv.setText("合计:" + value + "元");
                        }
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the keyboard listener registered in initOtherData.
        super.onDestroy();
        //这里需要解除注册监听事件
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    /**
     * Stores the model, sizes every row array to the member count, sets up the bottom bar, adds
     * the tips view and the unit header, then inflates one row per member. Views are appended to
     * topLinear, lableLinear and listLinear without clearing what those containers already hold.
     */
    public void getUserJXFP(UserJXFPModel userJXFPModel) {
        this.userJXFPModel = userJXFPModel;
        // Kept as a final local so the focus listeners below can use its length to loop over all
        // rows.
        final LinearLayout[] linear_list = new LinearLayout[userJXFPModel.getUser_jxfp().size()];
        left_linear = new LinearLayout[linear_list.length];
        linear = new LinearLayout[linear_list.length];
        name_tv = new TextView[linear_list.length];
        lable_tv = new TextView[linear_list.length];
        one_rl = new RelativeLayout[linear_list.length];
        two_rl = new RelativeLayout[linear_list.length];
        one_bac_iv = new ImageView[linear_list.length];
        two_bac_iv = new ImageView[linear_list.length];
        one_et = new EditText[linear_list.length];
        two_et = new EditText[linear_list.length];
        scrollview.setVisibility(View.VISIBLE);
        // When getCommmit() is "1" the bottom bar is hidden and every field is made non-editable
        // further down. Otherwise save is shown, and submit appears only when getIssubmit() is
        // "1".
        if (userJXFPModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (userJXFPModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);

            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(userJXFPModel.getTips());
        countTv.setVisibility(View.VISIBLE);
        // Shows the server's total at first; the text is replaced by the sum of the fields after
        // the keyboard next closes.
        countTv.setText("合计:" + userJXFPModel.getTotal() + "元");
        lableLinear.setVisibility(View.VISIBLE);
        lable_linear_inflater = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.activity_lable_infor, null);
        ImageView left_iv = (ImageView) lable_linear_inflater.findViewById(R.id.left_iv);
        ImageView right_iv = (ImageView) lable_linear_inflater.findViewById(R.id.right_iv);
        TextView left_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.left_lable_tv);
        left_lable_tv.setText("元");
        TextView right_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.right_lable_tv);
        right_lable_tv.setText("元");
        left_iv.setBackgroundResource(R.mipmap.jljx_pic);
        right_iv.setBackgroundResource(R.mipmap.wdjx_pic);
        DensityUtil.setLinearLayoutMargin(this, left_iv, 230);
        DensityUtil.setXML(this, 175, left_iv, 60);
        DensityUtil.setLinearLayoutMargin(this, right_iv, 35);
        DensityUtil.setXML(this, 175, right_iv, 60);
        DensityUtil.setXML(this, 60, left_lable_tv, -1);
        DensityUtil.setXML(this, 60, right_lable_tv, -1);
        lableLinear.addView(lable_linear_inflater);
        for (int i = 0; i < linear_list.length; i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.activity_ygjxfp_item, null);
            linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.linear);
            left_linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.left_linear);
            // Rows alternate backgrounds: even indexes use black_bac, odd indexes use black_b.
            if (i % 2 == 0) {
                left_linear[i].setBackgroundResource(R.color.black_bac);
            } else {
                left_linear[i].setBackgroundResource(R.color.black_b);
            }
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);
            // The name text shrinks uniformly, in 1 sp steps, from the content_txt_small size
            // (converted to sp) down to 8 sp.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i],
                    8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1,
                    TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            DensityUtil.setXML(this, 200, left_linear[i], 100);
            name_tv[i].setText(userJXFPModel.getUser_jxfp().get(i).getUser_name());
            lable_tv[i].setText(userJXFPModel.getUser_jxfp().get(i).getJob_name());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i],
                    8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1,
                    TypedValue.COMPLEX_UNIT_SP);
            one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.one_rl);
            two_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.two_rl);
            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            two_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_bac_iv);
            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);
            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);
            // Each EditText's id is replaced by its row index, and both fields in a row share it.
            // The focus listeners compare v.getId() with j to find the focused row.
            one_et[i].setId(i);
            two_et[i].setId(i);
            if (userJXFPModel.getCommmit().equals("1")) {
                one_et[i].setFocusable(false);
                one_et[i].setEnabled(false);
                two_et[i].setFocusable(false);
                two_et[i].setEnabled(false);
            }
            // Runs on both focus gain and loss, since hasFocus is not checked. It hides the
            // highlight images of every row, then shows the first-field highlight of the row whose
            // index matches.
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (v.getId() == j) {
                            one_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            two_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (v.getId() == j) {
                            two_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // A server value of "0" leaves the field blank. submitValue and the total count a
            // blank field as 0, so the amounts sent and summed are unchanged.
            if (!userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided().equals("0")) {
                one_et[i].setText(userJXFPModel.getUser_jxfp().get(i).getExcite_perform_divided());
            }

            if (!userJXFPModel.getUser_jxfp().get(i).getBonus_share().equals("0")) {
                two_et[i].setText(userJXFPModel.getUser_jxfp().get(i).getBonus_share());
            }
            // The length passed is the number of digits before the decimal point. Example:
            // "5000.00" becomes "5000", so 4 is passed together with 5000.0. With no max value, 1
            // and 0.0 are passed.
            if (!TextUtils.isEmpty(userJXFPModel.getMax_value())) {
                String value = "";
                if (userJXFPModel.getMax_value().contains(".")) {
                    value = userJXFPModel.getMax_value().substring(0,
                            userJXFPModel.getMax_value().indexOf("."));
                } else {
                    value = userJXFPModel.getMax_value();
                }
                DensityUtil.setPricePointValue(one_et[i], value.length(), Double.valueOf(userJXFPModel.getMax_value()));
                DensityUtil.setPricePointValue(two_et[i], value.length(), Double.valueOf(userJXFPModel.getMax_value()));
            } else {
                DensityUtil.setPricePointValue(one_et[i], 1, Double.valueOf("0"));
                DensityUtil.setPricePointValue(two_et[i], 1, Double.valueOf("0"));
            }
            DensityUtil.setLinearLayoutMargin(this, one_rl[i], 30);
            DensityUtil.setXML(this, 235, one_rl[i], 70);
            DensityUtil.setLinearLayoutMargin(this, two_rl[i], 30);
            DensityUtil.setXML(this, 235, two_rl[i], 70);
            DensityUtil.setBackgroundDrawable(one_rl[i]
                    , ContextCompat.getColor(this, R.color.transparent)
                    , DensityUtil.dip2px(this, 0)
                    , DensityUtil.dip2px(this, 1)
                    , ContextCompat.getColor(this, R.color.kuang));
            DensityUtil.setBackgroundDrawable(two_rl[i]
                    , ContextCompat.getColor(this, R.color.transparent)
                    , DensityUtil.dip2px(this, 0)
                    , DensityUtil.dip2px(this, 1)
                    , ContextCompat.getColor(this, R.color.kuang));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows are added in model order, so each row's position in listLinear matches its
            // array index.
            listLinear.addView(linear_list[i], layoutParams);
        }
        DensityUtil.setXML(this, 327, noPic, 80);
        DensityUtil.setLayoutParams(this, saveIv, 327, 80,
                DensityUtil.dip2px(this, 90), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327, 80,
                DensityUtil.dip2px(this, 90), 2);
    }

    /**
     * Hides both highlight images of row i; the focus listeners call it for every row before
     * showing one highlight.
     */
    public void setEditViewVisi(int i) {
        one_bac_iv[i].setVisibility(View.GONE);
        two_bac_iv[i].setVisibility(View.GONE);
    }


}
