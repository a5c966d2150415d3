/*
 * Shows one row per employee with an editable amount, and sends the amounts back through
 * PresenterModel as a save or a submit. interfaceRequest asks for the data using the group_id and
 * module_id intent extras, and getUserYXFYFP builds the header, the label row and one inflated row
 * per list entry. The per-row view arrays and userYXFYFPModel are the shared state: submitValue
 * and the keyboard total both walk the model's list and read one_et at the same index, so they
 * depend on getUserYXFYFP having run. Save and submit each open a confirmation dialog whose OK
 * button sends the request. The result comes back through getSubmitGlryjlfpPage, saveGlrypxfpError
 * or saveDialogError.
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
import com.app.model.UserYXFYFPModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.text.NumberFormat;

/**
 * 员工营销费用分配页面
 */
public class EmployeePostMarketingExpensesActivity extends BaseActivity {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind in onCreate; unbind sets them
     * back to null.
     */
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.center_linear)
    LinearLayout centerLinear;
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
    @Bind(R.id.save_iv)
    ImageView saveIv;

    /**
     * Created while the activity is constructed on the main thread, so its posted runnables touch
     * views on the UI thread.
     */
    private Handler mUiHandler = new Handler();
    /**
     * 内容分割布局
     */
    LinearLayout lable_linear_inflater;
    /**
     * Parallel arrays indexed by row position, each sized to the employee list in getUserYXFYFP
     * and null until then.
     */
    LinearLayout[] linear, left_linear;
    TextView[] name_tv, lable_tv;
    RelativeLayout[] one_rl, two_rl;
    ImageView[] one_bac_iv, two_bac_iv;
    EditText[] one_et, two_et;
    TableInstructionsTopUtil tableInstructionsTopUtil;

    /**
     * Replaced wholesale by getUserYXFYFP; until then it is a freshly constructed model.
     */
    UserYXFYFPModel userYXFYFPModel = new UserYXFYFPModel();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // writes to titleTv.
        setContentView(R.layout.activity_ygjxfp);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
        initOtherData();
    }

    private void initOtherData() {
        // The returned Unregistrar is kept so onDestroy can detach the keyboard listener.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        changeListener(isOpen);
                    }
                });
    }

    /**
     * While the keyboard is open, the bottom buttons and the total are hidden. When it closes, the
     * total is recomputed from every amount box, with an empty box counted as 0. For example,
     * boxes "12.5", "" and "30" give 42.5.
     */
    public void changeListener(boolean isOpen) {
        if (isOpen) {
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // A zero-delay post runs the restore on a later pass of the main loop rather than
            // inside the visibility callback.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.VISIBLE);
                    double count = 0;
                    for (int i = 0; i < userYXFYFPModel.getUser_yxfy().size(); i++) {
                        count = count + (TextUtils.isEmpty(one_et[i].getText().toString().trim()) ? 0 : Double.valueOf(one_et[i].getText().toString().trim()));
                        if (i == userYXFYFPModel.getUser_yxfy().size() - 1) {
                            // The default NumberFormat with grouping off prints 1234.5 rather than
                            // 1,234.5 and keeps at most three fraction digits, so 0.1 + 0.2 shows
                            // as 0.3. The label is only written on the last index, so an empty
                            // list leaves it as it was.
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            String numStr = nf.format(count);
                            countTv.setText("合计:" + numStr + "元");
                        }
                    }
                }
            }, 0);
        }
    }

    Unregistrar mUnregistrar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initOtherData has registered the
        // listener.
        if (mUnregistrar != null) mUnregistrar.unregister();
    }

    public void interfaceRequest() {
        // getStringExtra yields null for an absent extra, and that null is passed through to the
        // request unchanged.
        PresenterModel.getInstance().getUserYXFYFP(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("员工营销费用分配");
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // Save sends type "0" and submit sends type "1". Both pass "0" as the last argument, and
        // saveDialogError later resends with "1".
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
     * Builds "memberId_amount" pairs joined by commas with no trailing comma, and an empty box
     * becomes 0. For example, a member "a" with 100 and a member "b" with an empty box give
     * "a_100,b_0", while an empty list gives "".
     */
    public String submitValue() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < userYXFYFPModel.getUser_yxfy().size(); i++) {
            String count = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(count)) {
                count = "0";
            }
            if (i == userYXFYFPModel.getUser_yxfy().size() - 1) {
                stringBuilder.append(userYXFYFPModel.getUser_yxfy().get(i).getMember_id() + "_" + count);
            } else {
                stringBuilder.append(userYXFYFPModel.getUser_yxfy().get(i).getMember_id() + "_" + count + ",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The payload is captured when the dialog opens. OK sends it with the intent extras, type and
     * isCover, then dismisses; cancel only dismisses. Touching outside is disabled, so one of the
     * two buttons must be pressed.
     */
    private void showNoticeDialog(String msg, final String type, final String glryjlStr, final String isCover) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().modifyUserYXFYFP(true, EmployeePostMarketingExpensesActivity.this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type, glryjlStr, isCover);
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
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * "1" marks a completed submit, which returns result code 10 and closes the screen; any other
     * value only shows a toast and leaves the screen open.
     */
    public void getSubmitGlryjlfpPage(String isTiJIao) {
        if (isTiJIao.equals("1")) {
            setResult(10);
            finish();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    public void saveGlrypxfpError(String errorContent) {
        showNoticeErrorDialog(errorContent);
    }

    /**
     * Single-button dialog that only shows the message and dismisses.
     */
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

    public void saveDialogError(String type, String errorContent) {
        // Reopens the confirmation with the server's message and isCover "1", rebuilding the
        // payload from the boxes as they are now.
        showNoticeDialog(errorContent, type, submitValue(), "1");
    }

    /**
     * Stores the model, then sizes every row array to the model's list so that index i refers to
     * the same employee everywhere.
     */
    public void getUserYXFYFP(UserYXFYFPModel userYXFYFPModel) {
        this.userYXFYFPModel = userYXFYFPModel;
        final LinearLayout[] linear_list = new LinearLayout[userYXFYFPModel.getUser_yxfy().size()];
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
        // When getCommmit is "1", the action bar is hidden and, further down, every amount box is
        // disabled. Otherwise save is shown, and submit appears only if getIssubmit is "1".
        if (userYXFYFPModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (userYXFYFPModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(userYXFYFPModel.getTips());
        countTv.setVisibility(View.VISIBLE);
        // The first total shown is the model's own figure; it is only recomputed from the boxes
        // after the keyboard closes.
        countTv.setText("合计:" + userYXFYFPModel.getTotal() + "元");
        lableLinear.setVisibility(View.VISIBLE);
        lable_linear_inflater = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_lable_infor, null);
        ImageView left_iv = (ImageView) lable_linear_inflater.findViewById(R.id.left_iv);
        ImageView right_iv = (ImageView) lable_linear_inflater.findViewById(R.id.right_iv);
        TextView left_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.left_lable_tv);
        left_lable_tv.setText("元");
        TextView right_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.right_lable_tv);
        right_lable_tv.setVisibility(View.GONE);
        left_iv.setBackgroundResource(R.mipmap.yxfy_pic);
        DensityUtil.setLinearLayoutMargin(this, left_iv, 230);
        DensityUtil.setXML(this, 175, left_iv, 60);
        DensityUtil.setLinearLayoutMargin(this, right_iv, 35);
        DensityUtil.setXML(this, 175, right_iv, 60);
        DensityUtil.setXML(this, 60, left_lable_tv, -1);
        DensityUtil.setXML(this, 60, right_lable_tv, -1);
        lableLinear.addView(lable_linear_inflater);
        for (int i = 0; i < linear_list.length; i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_ygjxfp_item, null);
            linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.linear);
            left_linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.left_linear);
            // Even rows use black_bac and odd rows use black_b, which gives alternating stripes
            // starting with black_bac.
            if (i % 2 == 0) {
                left_linear[i].setBackgroundResource(R.color.black_bac);
            } else {
                left_linear[i].setBackgroundResource(R.color.black_b);
            }
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Names shrink uniformly in 1sp steps, from the dimension size converted to sp down to
            // a minimum of 8sp, so that long names fit.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8,
                    DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            DensityUtil.setXML(this, 200, left_linear[i], 100);
            name_tv[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getUser_name());
            lable_tv[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getJob_name());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8,
                    DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.one_rl);
            two_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.two_rl);
            // Only the first input column is used, so the second column is hidden and its box is
            // made unfocusable.
            two_rl[i].setVisibility(View.GONE);
            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            two_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_bac_iv);
            two_bac_iv[i].setVisibility(View.GONE);
            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);
            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);
            two_et[i].setFocusable(false);
            two_et[i].setEnabled(false);
            // The row index becomes the box's id, so the shared focus listener can map a view back
            // to its row.
            one_et[i].setId(i);
            if (userYXFYFPModel.getCommmit().equals("1")) {
                one_et[i].setFocusable(false);
                one_et[i].setEnabled(false);
            }
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Shows the focused box's marker and hides all others. Because hasFocus is
                    // ignored, the row whose listener ran last keeps the marker.
                    for (int j = 0; j < linear_list.length; j++) {
                        if (view.getId() == j) {
                            one_bac_iv[j].setVisibility(View.VISIBLE);
                        } else {
                            one_bac_iv[j].setVisibility(View.GONE);
                        }
                    }
                }
            });
            // A stored "0" leaves the box empty. Because submitValue and the total read an empty
            // box as 0, the value comes out the same.
            if (!userYXFYFPModel.getUser_yxfy().get(i).getService().equals("0")) {
                one_et[i].setText(userYXFYFPModel.getUser_yxfy().get(i).getService());
            }
            if (!TextUtils.isEmpty(userYXFYFPModel.getMax_value())) {
                String target = null;
                // The integer part's length is passed along with the full maximum. For example,
                // "1500.00" gives "1500", so the call receives 4 and 1500.0.
                if (userYXFYFPModel.getMax_value().contains(".")) {
                    target = userYXFYFPModel.getMax_value().substring(0, userYXFYFPModel.getMax_value().indexOf("."));
                } else {
                    target = userYXFYFPModel.getMax_value();
                }
                DensityUtil.setPricePointValue(one_et[i], target.length(), Double.valueOf(userYXFYFPModel.getMax_value()));
            } else {
                // With no maximum set, the box gets 1 and 0.0.
                DensityUtil.setPricePointValue(one_et[i], 1, Double.valueOf("0"));
            }
            DensityUtil.setLinearLayoutMargin(this, one_rl[i], 30);
            DensityUtil.setXML(this, 235, one_rl[i], 70);
            DensityUtil.setBackgroundDrawable(one_rl[i], ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(this, 0),
                    DensityUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.kuang));
            // Each row spans the full list width and takes the height of its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], lp);
        }
        DensityUtil.setXML(this, 327, noPic, 80);
        DensityUtil.setLayoutParams(this, saveIv, 327, 80, DensityUtil.dip2px(this, 90), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327, 80, DensityUtil.dip2px(this, 90), 2);
    }
}
