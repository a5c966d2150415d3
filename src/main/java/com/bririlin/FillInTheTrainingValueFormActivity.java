/*
 * Builds and sends the managers' training-value form. onCreate asks PresenterModel for the form of
 * the intent's group_id and module_id and starts a keyboard listener; getGlrypxfpPage then
 * inflates one row per member and keeps its four EditTexts in value_et, in member-list order.
 * Closing the keyboard recomputes the total from those fields, and save or submit first asks for
 * confirmation, then sends submitValue() through saveGlrypxfp with type "0" or "1".
 * saveDialogError repeats the same request with isCover "1", and "1" passed to
 * getSubmitGlryjlfpPage closes the screen with result 4.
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

import com.app.httputil.PresenterModel;
import com.app.model.GlryjlfpPageModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.melmetor.TableInstructionsTopUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.text.NumberFormat;

/**
 * 管理人员培训值填写表单: four training values (K) per manager, saved or submitted as
 * memberId_v1_v2_v3_v4, per manager. A submit returns result code 4.
 */
public class FillInTheTrainingValueFormActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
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
     * Starts as an empty model so the keyboard callback and submitValue have an object to read
     * before the form arrives; getGlrypxfpPage replaces it.
     */
    GlryjlfpPageModel glryjlfpPageModel = new GlryjlfpPageModel();
    /**
     * Row i, column k (沟通会议, 内部管理, 绩效管理, 外拓营销) of the member list.
     */
    EditText[][] value_et = new EditText[0][];
    /**
     * Same [member][column] shape as value_et; holds the highlight image behind each field, which
     * the focus listener shows one at a time.
     */
    ImageView[][] bac_iv = new ImageView[0][];

    /**
     * Index k of these five tables is one column: field, highlight, icon, frame and icon picture
     * line up with the values array built per member.
     */
    private static final int[] ET_IDS = {R.id.one_et, R.id.two_et, R.id.three_et, R.id.four_et};
    private static final int[] BAC_IDS = {R.id.one_bac_iv, R.id.two_bac_iv, R.id.three_bac_iv, R.id.four_bac_iv};
    private static final int[] ICON_IDS = {R.id.one_iv, R.id.two_iv, R.id.three_iv, R.id.four_iv};
    private static final int[] RL_IDS = {R.id.et_one_rl, R.id.et_two_rl, R.id.et_three_rl, R.id.et_four_rl};
    private static final int[] ICONS = {R.mipmap.gthy_pic, R.mipmap.nbgl_pic, R.mipmap.jxgl_pic, R.mipmap.wtyx_pic};

    /**
     * Set in onCreate and released in onDestroy, so the layout listener does not outlive the
     * screen.
     */
    Unregistrar mUnregistrar;
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * Created with the activity on the main thread, so work posted in changeListener runs there
     * and may touch views.
     */
    private Handler mUiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_write);
        ButterKnife.bind(this);
        titleTv.setText("管理人员培训值");
        // Nothing of the form is built here: rows appear only once getGlrypxfpPage receives a
        // model, and until then value_et has no rows.
        PresenterModel.getInstance().getGlrypxfpPage(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
        // The listener hears only open/close changes, so the total stays the server's figure until
        // the keyboard has opened and closed once.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                changeListener(isOpen);
            }
        });
    }

    /**
     * 获取管理人员培训值表数据
     */
    public void getGlrypxfpPage(GlryjlfpPageModel model) {
        this.glryjlfpPageModel = model;
        // Commit "1" means the form is already submitted: the inputs become read-only below and
        // the save/submit bar stays hidden, here and in changeListener.
        boolean committed = model.getCommmit().equals("1");
        scrollview.setVisibility(View.VISIBLE);
        if (committed) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            // Even on an uncommitted form the submit button appears only when the server's submit
            // flag is "1"; saving is always offered.
            submitIv.setVisibility(model.getSubmit().equals("1") ? View.VISIBLE : View.GONE);
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        // Adds to, rather than replaces, the header and the row list, so this builds the form once
        // per screen.
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(model.getTips());
        countTv.setVisibility(View.VISIBLE);
        countTv.setText("合计:" + model.getTotal() + "K");
        int size = model.getMemberList().size();
        // Sized from the member list: with 3 members there are 3 rows of 4 fields, and submitValue
        // later pairs row i with member i's id.
        value_et = new EditText[size][4];
        bac_iv = new ImageView[size][4];
        for (int i = 0; i < size; i++) {
            GlryjlfpPageModel.MemberList member = model.getMemberList().get(i);
            LinearLayout row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_glrypxz_item, null);
            CircleImageView user_logo_iv = (CircleImageView) row.findViewById(R.id.user_logo_iv);
            // The member's pic_url is appended to a fixed image host; the application supplies the
            // display options.
            ImageLoader.getInstance().displayImage("https://images.example" + member.getPic_url(), user_logo_iv, application.getOptionsLogo());
            RelativeLayout lable_rl = (RelativeLayout) row.findViewById(R.id.lable_rl);
            // Labels "1", "2" and "3"/"4" pick a badge background; any other label keeps the
            // layout's own background.
            if (member.getJob_label().equals("1")) {
                lable_rl.setBackgroundResource(R.mipmap.zhihangzhang_pic);
            } else if (member.getJob_label().equals("2")) {
                lable_rl.setBackgroundResource(R.mipmap.yyzg_pic);
            } else if (member.getJob_label().equals("3") || member.getJob_label().equals("4")) {
                lable_rl.setBackgroundResource(R.mipmap.vice_president_pic);
            }
            TextView lable_tv = (TextView) row.findViewById(R.id.lable_tv);
            lable_tv.setText(member.getJob_name());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Label and name shrink to fit, from 8sp up to the dimension converted to sp, in 1sp
            // steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv, 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            TextView name_tv = (TextView) row.findViewById(R.id.name_tv);
            name_tv.setText(member.getMemname());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv, 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            // Column order is fixed here: meetings, internal management, performance, outreach,
            // matching ICONS and the order submitValue writes.
            String[] values = {member.getSuper_com_meet(), member.getInternal_manage(), member.getPerform_super(), member.getExtent_market()};
            for (int k = 0; k < 4; k++) {
                ImageView icon = (ImageView) row.findViewById(ICON_IDS[k]);
                icon.setBackgroundResource(ICONS[k]);
                EditText et = (EditText) row.findViewById(ET_IDS[k]);
                value_et[i][k] = et;
                bac_iv[i][k] = (ImageView) row.findViewById(BAC_IDS[k]);
                // A stored "0" shows as an empty field; an empty field is sent back as "0".
                if (!values[k].equals("0")) {
                    et.setText(values[k]);
                }
                // A submitted form shows its values but takes no input.
                if (committed) {
                    et.setFocusable(false);
                    et.setEnabled(false);
                }
                // Final copies of the loop indexes for the focus listener below.
                final int row_i = i;
                final int col_k = k;
                et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // hasFocus is not read, so both gaining and losing focus hide every
                        // highlight in the table and then show this field's own.
                        for (ImageView[] r : bac_iv) {
                            for (ImageView iv : r) {
                                iv.setVisibility(View.GONE);
                            }
                        }
                        bac_iv[row_i][col_k].setVisibility(View.VISIBLE);
                    }
                });
                // DensityUtil.setPricePointValue gets 1 and 0 when max_value is empty, else 3 and
                // the parsed maximum; a max_value that is not a number makes Double.valueOf throw
                // NumberFormatException.
                if (TextUtils.isEmpty(model.getMax_value())) {
                    DensityUtil.setPricePointValue(et, 1, 0);
                } else {
                    DensityUtil.setPricePointValue(et, 3, Double.valueOf(model.getMax_value()));
                }
                DensityUtil.setBackgroundDrawable(et, ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.kuang));
                DensityUtil.setXML(this, 138, icon, 50);
                DensityUtil.setXML(this, 120, et, 50);
                DensityUtil.setXML(this, 120, row.findViewById(RL_IDS[k]), 50);
            }
            ImageView line_iv = (ImageView) row.findViewById(R.id.line_iv);
            DensityUtil.setXML(this, 140, row.findViewById(R.id.relative), 145);
            DensityUtil.setXML(this, 140, row.findViewById(R.id.logo_iv), 1);
            DensityUtil.setXML(this, 125, user_logo_iv, 1);
            DensityUtil.setXML(this, 125, lable_tv, 37);
            DensityUtil.setXML(this, 140, lable_rl, 37);
            DensityUtil.setXML(this, 140, name_tv, -1);
            DensityUtil.setXMLLINE(this, 130, line_iv);
            DensityUtil.setRelativeLayoutMargin(this, line_iv, 15);
            // Rows are stacked in member order, the same order as value_et and the submitted
            // string.
            listLinear.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        DensityUtil.setLayoutParams(this, saveIv, 327f, 80, DensityUtil.dip2px(this, 90f), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327f, 80, DensityUtil.dip2px(this, 90f), 2);
        DensityUtil.setXML(this, 327, noPic, 80);
    }

    /**
     * While the keyboard is open the buttons and the total are hidden; on close the total is the
     * sum of all inputs.
     */
    public void changeListener(boolean isOpen) {
        if (isOpen) {
            // INVISIBLE rather than GONE, so the bar and the total keep their space while hidden.
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // Posted with no delay, so the restore runs after the current layout callback returns
            // rather than inside it.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Written as "1".equals so a null commit flag counts as not committed; a
                    // committed form keeps its bar hidden.
                    if (!"1".equals(glryjlfpPageModel.getCommmit())) {
                        bottomLinear.setVisibility(View.VISIBLE);
                    }
                    countTv.setVisibility(View.VISIBLE);
                    // Before the form has rows the total text is left as it is.
                    if (value_et.length == 0) {
                        return;
                    }
                    double count = 0;
                    for (EditText[] r : value_et) {
                        for (EditText et : r) {
                            String s = et.getText().toString().trim();
                            // Empty fields count as 0: for 1.5, empty, 2 and 0.5 the total is 4.0.
                            // Text that Double.valueOf cannot parse throws here.
                            count += TextUtils.isEmpty(s) ? 0 : Double.valueOf(s);
                        }
                    }
                    // Default-locale format with grouping off and at most three decimals: 4.0
                    // shows as 4, and 1234.5678 as 1234.568 rather than 1,234.568.
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setGroupingUsed(false);
                    countTv.setText("合计:" + numberFormat.format(count) + "K");
                }
            }, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnregistrar != null) {
            // Removes the layout listener that KeyboardVisibilityEvent added to the window's root
            // view.
            mUnregistrar.unregister();
        }
    }

    /**
     * "1": submitted, so result 4 marks the tile; otherwise a save.
     */
    public void getSubmitGlryjlfpPage(String isCommit) {
        // Any value other than "1" is treated as a save, and the screen stays open.
        if (isCommit.equals("1")) {
            setResult(4);
            finish();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // Save sends type "0" and submit type "1"; both capture submitValue() at the tap, before
        // the dialog, and start with isCover "0".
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
     * memberId_v1_v2_v3_v4, per member in list order, empty inputs as "0".
     */
    public String submitValue() {
        // For members 7 and 9 with fields 1, empty, 2.5, 0 and four empty fields the result is
        // 7_1_0_2.5_0,9_0_0_0_0, with a comma after every member, last included; no rows give an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value_et.length; i++) {
            // Row i of value_et was built from member i of the same list, so the id and its four
            // values belong together.
            sb.append(glryjlfpPageModel.getMemberList().get(i).getMember_id());
            for (EditText et : value_et[i]) {
                String s = et.getText().toString().trim();
                sb.append("_").append(TextUtils.isEmpty(s) ? "0" : s);
            }
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * type is "0" for save and "1" for submit; isCover is "0" on a first attempt and "1" when
     * saveDialogError asks again. Nothing is sent unless OK is pressed.
     */
    private void showNoticeDialog(String msg, final String type, final String glrypxStr, final String isCover) {
        final AlertDialogBase myDialog = new AlertDialogBase(this);
        myDialog.setTitle("提示");
        myDialog.setMessage(msg);
        myDialog.setOK("确定");
        myDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // group_id and module_id are read from the intent again, the same ones onCreate
                // used to load the form.
                PresenterModel.getInstance().saveGlrypxfp(true, FillInTheTrainingValueFormActivity.this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type, glrypxStr, isCover);
                myDialog.dismiss();
            }
        });
        myDialog.setCancle("取消");
        myDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                myDialog.dismiss();
            }
        });
        // Only the two buttons close the dialog, so the user must choose.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    public void saveGlrypxfpError(String msg) {
        // A single OK that only dismisses: nothing is resent and the inputs stay as they were.
        final AlertDialogBase myDialog = new AlertDialogBase(this);
        myDialog.setTitle("提示");
        myDialog.setMessage(msg);
        myDialog.setOK("确定");
        myDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                myDialog.dismiss();
            }
        });
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    /**
     * Code 1: asks again with the server's message, then resends with isCover "1".
     */
    public void saveDialogError(String isCommit, String msg) {
        // The values are read from the fields again rather than reused from the first attempt, and
        // the passed type keeps save or submit as before.
        showNoticeDialog(msg, isCommit, submitValue(), "1");
    }
}
