/*
 * Shows a form with one training-value entry per staff member and sends the entries to be saved or
 * finally submitted. onCreate binds the views and asks the shared presenter for the rows, using
 * the group_id and module_id extras. getHumanTrainDistValue then inflates one row per entry and
 * fills parallel view arrays indexed by row position. The save and submit buttons read those
 * arrays through submitValue and ask for confirmation before calling the presenter.
 * getSubmitGlryjlfpPage, saveGlrypxfpError and saveDialogError are the public entry points that
 * handle the outcome. A keyboard listener hides the bottom bar while the user types and recomputes
 * the total when the keyboard closes.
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
import com.app.model.HumanTrainDistValueModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.text.NumberFormat;

/**
 * 员工培训分配值-填写
 */
public class StaffTrainingValueFillInTheFormActivity extends BaseActivity {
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

    /**
     * Kept so that onDestroy can remove the keyboard listener registered in initOtherData.
     */
    Unregistrar mUnregistrar;
    private Handler mUiHandler = new Handler();
    /**
     * Starts as an empty model and is replaced in getHumanTrainDistValue. Every loop over
     * getTrain_value() expects the row arrays to have been built from this same list, so that
     * their lengths match.
     */
    HumanTrainDistValueModel humanTrainDistValueModel = new HumanTrainDistValueModel();
    /**
     * Row view arrays. Each is indexed by row position and sized to the train value list in
     * getHumanTrainDistValue, and each stays null until that method runs.
     */
    RelativeLayout[] relative, et_one_rl;
    ImageView[] logo_iv, line_iv, one_iv, one_bac_iv;
    RelativeLayout[] lable_rl;
    CircleImageView[] user_logo_iv;
    TextView[] lable_tv, name_tv;
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * one_et holds the value entered for each row and is the only array read back, by
     * changeListener and submitValue. two_et is made invisible in every row.
     */
    EditText[] one_et, two_et;
    ImageView[] two_iv;
    LinearLayout[] below_linear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_write);
        // Binding must come after setContentView and before initView, because initView writes to
        // titleTv.
        ButterKnife.bind(this);
        initView();
        // This only starts the load. The rows are built later in getHumanTrainDistValue.
        interfaceRequest();
        initOtherData();
    }

    private void initOtherData() {
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                changeListener(isOpen);
            }
        });
    }

    /**
     * While the keyboard is open, the bottom buttons and the total are hidden. When it closes,
     * both come back and the total is rebuilt from the current entries rather than from the model.
     */
    public void changeListener(boolean flag) {
        if (flag) {
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // A delay of 0 still moves the work to a later pass of the main thread's message
            // queue, after the keyboard callback has returned.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.VISIBLE);
                    double countD = 0;
                    // Blank fields count as 0. For example, entries 1.5, blank and 2 sum to 3.5,
                    // shown as 合计:3.5K. With an empty list the loop never reaches the last index,
                    // so the label keeps its previous text.
                    for (int i = 0; i < humanTrainDistValueModel.getTrain_value().size(); i++) {
                        String oneString = one_et[i].getText().toString().trim();
                        double oneD = TextUtils.isEmpty(oneString) ? 0 : Double.valueOf(oneString);
                        countD = countD + oneD;
                        if (i == humanTrainDistValueModel.getTrain_value().size() - 1) {
                            // The default-locale NumberFormat with grouping turned off prints
                            // 12345.5 without a separator. It drops a trailing zero fraction, so
                            // 3.0 shows as 3, and by default it keeps at most three fraction
                            // digits.
                            NumberFormat numberFormat = NumberFormat.getInstance();
                            numberFormat.setGroupingUsed(false);
                            String countS = numberFormat.format(countD);
                            countTv.setText("合计:" + countS + "K");
                        }
                    }

                }
            }, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops keyboard callbacks from reaching the views of a destroyed
        // activity.
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    public void interfaceRequest() {
        // Both ids come from the launching intent's extras. The same pair is sent again by the
        // save and submit confirmation.
        PresenterModel.getInstance().
                getHumanTrainDistValue(true, StaffTrainingValueFillInTheFormActivity.this,
                        getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("员工培训值");
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // All three ids share this handler. Save sends type 0 and submit sends type 1, both with
        // isCover 0.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                // submitValue runs at the tap, not when OK is pressed. The values sent are
                // therefore those in the fields when the button was tapped.
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
                break;
            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
                break;
        }
    }


    /**
     * Encodes each row as memberId_value and joins the rows with commas, with no comma after the
     * last one. For example, members 11 and 12 with entries 2 and blank give 11_2,12_0. An empty
     * list gives an empty string.
     */
    public String submitValue() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < humanTrainDistValueModel.getTrain_value().size(); i++) {
            String oneString = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(oneString)) {
                oneString = "0";
            }
            if (i == humanTrainDistValueModel.getTrain_value().size() - 1) {
                builder.append(humanTrainDistValueModel.getTrain_value().get(i).getMember_id() + "_" + oneString);
            } else {
                builder.append(humanTrainDistValueModel.getTrain_value().get(i).getMember_id() + "_" + oneString + ",");
            }
        }
        return builder.toString();
    }

    /**
     * type, the encoded values and isCover are captured as finals, so the OK listener sends
     * exactly what was passed in. The presenter is called only on OK; cancel just closes the
     * dialog.
     */
    private void showNoticeDialog(String msg, final String type, final String glryjlStr, final String isCover) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().modifyHumanTrainDistValue(true, StaffTrainingValueFillInTheFormActivity.this, getIntent().getStringExtra("group_id"),
                        getIntent().getStringExtra("module_id"), type, glryjlStr, isCover);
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
        // Taps outside the dialog do not close it, so it closes only through OK or cancel.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void getSubmitGlryjlfpPage(String commit) {
        // A commit of 1 is the outcome of a final submit: result code 7 is set before the screen
        // finishes. Any other value means a save, so the screen stays open and only shows a toast.
        if (commit.equals("1")) {
            setResult(7);
            finish();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    public void saveGlrypxfpError(String msg) {
        // The message is shown in a dialog that has only an OK button and cannot be closed by
        // tapping outside it.
        showNoticeErrorDialog(msg);
    }

    private void showNoticeErrorDialog(String msg) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Shows the confirmation again for the same type, this time with isCover 1. The values are
     * rebuilt from the fields as they are now, not reused from the first attempt.
     */
    public void saveDialogError(String type, String msg) {
        showNoticeDialog(msg, type, submitValue(), "1");
    }

    /**
     * Builds the screen from a loaded model. A model with commit 1 hides the bottom bar and locks
     * every field. Otherwise save is shown, and submit is shown only when issubmit is 1.
     */
    public void getHumanTrainDistValue(HumanTrainDistValueModel humanTrainDistValueModel) {
        this.humanTrainDistValueModel = humanTrainDistValueModel;
        scrollview.setVisibility(View.VISIBLE);
        if (humanTrainDistValueModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (humanTrainDistValueModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(humanTrainDistValueModel.getTips());
        countTv.setVisibility(View.VISIBLE);
        // The first total comes from the model's own total value, not from the fields.
        // changeListener later replaces it with the sum of the fields.
        countTv.setText("合计:" + humanTrainDistValueModel.getTotal() + "K");
        // Every row array below shares this length, so index i refers to the same row in each of
        // them.
        LinearLayout[] linear_list = new LinearLayout[humanTrainDistValueModel.getTrain_value().size()];
        relative = new RelativeLayout[linear_list.length];
        et_one_rl = new RelativeLayout[linear_list.length];
        logo_iv = new ImageView[linear_list.length];
        line_iv = new ImageView[linear_list.length];
        one_iv = new ImageView[linear_list.length];
        lable_rl = new RelativeLayout[linear_list.length];
        one_bac_iv = new ImageView[linear_list.length];
        user_logo_iv = new CircleImageView[linear_list.length];
        lable_tv = new TextView[linear_list.length];
        name_tv = new TextView[linear_list.length];
        one_et = new EditText[linear_list.length];
        two_et = new EditText[linear_list.length];
        two_iv = new ImageView[linear_list.length];
        below_linear = new LinearLayout[linear_list.length];
        for (int i = 0; i < linear_list.length; i++) {
            // The row is inflated without a parent, so the LinearLayout.LayoutParams passed to
            // addView at the end of the loop set its width and height.
            linear_list[i] = (LinearLayout) LayoutInflater.from(StaffTrainingValueFillInTheFormActivity.this).inflate(R.layout.activity_glrypxz_item, null);
            relative[i] = (RelativeLayout) linear_list[i].findViewById(R.id.relative);
            logo_iv[i] = (ImageView) linear_list[i].findViewById(R.id.logo_iv);
            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);
            two_et[i].setVisibility(View.INVISIBLE);
            two_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_iv);
            below_linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.below_linear);
            below_linear[i].setVisibility(View.GONE);
            user_logo_iv[i] = (CircleImageView) linear_list[i].findViewById(R.id.user_logo_iv);
            ImageLoader.getInstance().displayImage("https://cdn.example" + humanTrainDistValueModel.getTrain_value().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());
            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            lable_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The label and the name shrink uniformly to fit, from their dimension-based size down
            // to 8sp in 1sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            line_iv[i] = (ImageView) linear_list[i].findViewById(R.id.line_iv);
            one_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_iv);
            one_iv[i].setBackgroundResource(R.mipmap.peixunzhi_pic);
            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);
            et_one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_one_rl);
            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            lable_tv[i].setText(humanTrainDistValueModel.getTrain_value().get(i).getJob_name());
            name_tv[i].setText(humanTrainDistValueModel.getTrain_value().get(i).getUser_name());
            // The row index doubles as the view id so the focus listener can find its row
            one_et[i].setId(i);
            // With commit 1 the field is both disabled and unfocusable, so it shows its value but
            // cannot be edited or highlighted.
            if (humanTrainDistValueModel.getCommmit().equals("1")) {
                one_et[i].setEnabled(false);
                one_et[i].setFocusable(false);
            }
            // Shows the background image only in the row whose index equals the field's id and
            // hides it in every other row. hasFocus is not checked, so losing focus runs the same
            // loop.
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        if (v.getId() == j) {
                            one_bac_iv[j].setVisibility(View.VISIBLE);
                        } else {
                            one_bac_iv[j].setVisibility(View.GONE);
                        }
                    }
                }
            });
            // When max_value is present it must parse as a double, because Double.valueOf throws
            // on anything else.
            if (TextUtils.isEmpty(humanTrainDistValueModel.getMax_value())) {
                DensityUtil.setPricePointValue(one_et[i], 1, 0.0);
            } else {
                DensityUtil.setPricePointValue(one_et[i], 3, Double.valueOf(humanTrainDistValueModel.getMax_value()));
            }
            // A stored value of "0" leaves the field blank. Both the total and submitValue read a
            // blank field as 0, so the value sent stays the same.
            if (!humanTrainDistValueModel.getTrain_value().get(i).getTrain_value().equals("0")) {
                one_et[i].setText(humanTrainDistValueModel.getTrain_value().get(i).getTrain_value());
            }
            DensityUtil.setBackgroundDrawable(one_et[i], ContextCompat.getColor(StaffTrainingValueFillInTheFormActivity.this, R.color.transparent), DensityUtil.dip2px(StaffTrainingValueFillInTheFormActivity.this, 0), DensityUtil.dip2px(StaffTrainingValueFillInTheFormActivity.this, 1), ContextCompat.getColor(StaffTrainingValueFillInTheFormActivity.this, R.color.kuang));
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 140, relative[i], 145);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 140, logo_iv[i], 1);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 125, lable_tv[i], 37);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 140, lable_rl[i], 37);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 140, name_tv[i], -1);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 138, one_iv[i], 50);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 120, one_et[i], 50);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 138, two_iv[i], 50);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 120, two_et[i], 50);
            DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 120, et_one_rl[i], 50);
            DensityUtil.setXMLLINE(StaffTrainingValueFillInTheFormActivity.this, 130, line_iv[i]);
            DensityUtil.setRelativeLayoutMargin(StaffTrainingValueFillInTheFormActivity.this, line_iv[i], 15);
            // Each row fills the width of listLinear and takes the height of its content. Rows are
            // added in list order, so the screen order matches the array index.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], linearParams);
        }
        // The empty-state image and both buttons are sized once, after the loop, because they do
        // not depend on the rows.
        DensityUtil.setXML(StaffTrainingValueFillInTheFormActivity.this, 327, noPic, 80);
        DensityUtil.setLayoutParams(StaffTrainingValueFillInTheFormActivity.this, saveIv, 327.0,
                80, DensityUtil.dip2px(StaffTrainingValueFillInTheFormActivity.this, 90), 2);
        DensityUtil.setLayoutParams(StaffTrainingValueFillInTheFormActivity.this, submitIv, 327.0, 80, DensityUtil.dip2px(StaffTrainingValueFillInTheFormActivity.this, 90), 2);
    }

}
