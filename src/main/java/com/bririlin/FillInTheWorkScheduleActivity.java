/*
 * Shows each employee's work arrangement, lets the user split effort across jobs, and saves or
 * submits the result. `onCreate` requests the data, and `getHumanArrangeValue` receives it and
 * builds a left-hand list with one row and one `ListFragment` per person, showing one fragment at
 * a time in `centerLinear`. Each person's entry carries a type flag: "1" once that person's
 * fragment has been shown, "0" before. `submitValue` and `countValue` read the fragment for "1"
 * and the model's jobs for "0". Save and submit confirm in a dialog before sending the string
 * through `PresenterModel`. `show` draws a preview table of names against job percentages.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.melmetor.ListFragment;
import com.melmetor.TableInstructionsTopUtil;
import com.adapter.LeftLinearAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.HumanArrangeValueModel;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.MyPopupWindow;
import com.viewutil.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人力安排
 */
public class FillInTheWorkScheduleActivity extends BaseActivity {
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
    @Bind(R.id.line_iv)
    ImageView lineIv;
    @Bind(R.id.center_left_linear)
    LinearLayout centerLeftLinear;
    @Bind(R.id.right_logo_tv)
    TextView rightLogoTv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.top_rl)
    LinearLayout topRl;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.center_linear)
    LinearLayout centerLinear;
    @Bind(R.id.no_pic)
    ImageView noPic;
    @Bind(R.id.linear)
    LinearLayout linears;
    @Bind(R.id.scroll_content)
    ScrollView scroll_content;
    /**
     * Builds the tips header that `getHumanArrangeValue` adds to `topLinear`.
     */
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * The fragment currently visible in `centerLinear`; `switchContent` hides it before showing
     * another, so it must be set by `joinFragment` before any row click.
     */
    Fragment mContent;
    /**
     * Holds one `ListFragment` per arrangement entry, at the same index as `linear_list` and as
     * the row view ids.
     */
    List<Fragment> list_gragment = new ArrayList<>();
    /**
     * `linear_list` holds the left-hand rows; its length is used as the person count by
     * `submitValue` and `countValue`, so those methods need the data to have arrived first.
     */
    LinearLayout[] linear_list, linear;
    RelativeLayout[] relative;
    ImageView[] color_iv, bac_iv, one_bac_iv, pic_iv;
    TextView[] text, title_tv;
    EditText[] one_et;
    /**
     * Sized to the first person's job count in `show`; `linear_n` and `title_tv` are overwritten
     * for every row of the popup.
     */
    LinearLayout[] linear_list_right_irem, linear_list_right,linear_n;
    RelativeLayout[] edit_rl;
    HumanArrangeValueModel humanArrangeValueModel = new HumanArrangeValueModel();//人力安排数据源
    /**
     * Widths of the popup's header labels, measured on its first row and reused by later rows so
     * each column keeps one width.
     */
    int mWidth = 0;
    List<Integer> list_wdith = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_the_work_schedule);
        // Binding must come before `initView`, which writes to `titleTv`.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    /**
     * 接口请求
     */
    public void  interfaceRequest(){
        // `group_id` and `module_id` come from the launch intent, and `showNoticeDialog` sends the
        // same two extras again on save or submit.
        PresenterModel.getInstance().getHumanArrangeValue(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), "");//人力安排查看
    }

    /**
     * 控件初始化
     */
    public void initView() {
        titleTv.setText("员工工作安排");
    }

    @OnClick({R.id.right_logo_tv, R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // Save and submit differ only in the type passed on, "0" or "1", and both start with the
        // overwrite flag "0".
        switch (view.getId()) {
            case R.id.right_logo_tv://预览
                show();
                break;
            case R.id.back_iv://返回
                FillInTheWorkScheduleActivity.this.finish();
                break;
            case R.id.save_iv://保存
                // The value string is built when the button is tapped, not when OK is pressed, so
                // edits made while the dialog is open are not included.
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
                break;
            case R.id.submit_iv://提交
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
                break;
        }
    }

    /**
     * 保存或提交的值
     */
    public String submitValue() {
        // Builds one segment per person in list order and joins the segments with commas, with no
        // comma after the last. For example, full-time member 7 on job 3, followed by part-time
        // member 9 with jobs 4 = "60" and 5 = "" (both type "0"), gives "7_3_100,9_4_60,9_5_0".
        StringBuilder stringBuilder = null;
        StringBuilder stringBuilder_f = null;
        stringBuilder = new StringBuilder();
        for (int i = 0; i < linear_list.length; i++) {
            // The last person's branch matches the other branch below except that it adds no
            // trailing comma.
            if (i == linear_list.length - 1) {
                // Type "1" means the fragment has been shown, so it holds the user's edits and
                // supplies the whole segment.
                if (humanArrangeValueModel.getHuman_arrange().get(i).getType().equals("1")) {//取碎片中的值
                    stringBuilder.append(  ((ListFragment) list_gragment.get(i)).getValue() );
                } else {//取数据源中的值
                    stringBuilder_f = new StringBuilder();
                    // A full-time person (`is_qz` "1") gives a single triple with the entry's
                    // `job_cj_id` and a fixed 100, and the jobs list is not read.
                    if (humanArrangeValueModel.getHuman_arrange().get(i).getIs_qz().equals("1")) {//判断是否为全职
                        stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                humanArrangeValueModel.getHuman_arrange().get(i).getJob_cj_id() + "_100");
                    } else {
                        for (int l = 0; l < humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size(); l++) {
                            String gz = humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getEngery_value();
                            // An empty effort value is sent as "0", so every triple has three
                            // parts.
                            if (TextUtils.isEmpty(gz)) {
                                gz = "0";
                            }
                            // Commas go only between one person's jobs; the separator between
                            // people is added outside this loop.
                            if (l == humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size() - 1) {//最后一个
                                stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                        humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getCj_id() + "_" +
                                        gz);
                            }else{//不是最后一个
                                stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                        humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getCj_id() + "_" +
                                        gz + ",");
                            }

                        }
                    }
                    stringBuilder.append(stringBuilder_f.toString());
                }
            } else {
                if (humanArrangeValueModel.getHuman_arrange().get(i).getType().equals("1")) {//取碎片中的值
                    stringBuilder.append(((ListFragment) list_gragment.get(i)).getValue() + ",");
                } else {//取数据源中的值
                    stringBuilder_f = new StringBuilder();
                    if (humanArrangeValueModel.getHuman_arrange().get(i).getIs_qz().equals("1")) {//判断是否为全职
                        stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                humanArrangeValueModel.getHuman_arrange().get(i).getJob_cj_id() + "_100");
                    } else {
                        // A part-time person with no jobs gives an empty segment, which still gets
                        // its separating comma below.
                        for (int l = 0; l < humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size(); l++) {
                            String gz = humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getEngery_value();
                            if (TextUtils.isEmpty(gz)) {
                                gz = "0";
                            }
                            if (l == humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size() - 1) {//最后一个
                                stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                        humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getCj_id() + "_" +
                                        gz);
                            }else{//不是最后一个
                                stringBuilder_f.append(humanArrangeValueModel.getHuman_arrange().get(i).getMember_id() + "_" +
                                        humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getCj_id() + "_" +
                                        gz + ",");
                            }

                        }
                    }
                    // A comma follows because at least one more person comes after this one.
                    stringBuilder.append(stringBuilder_f.toString() + ",");
                }
            }
        }
        // The result is empty when there are no people.
        return stringBuilder.toString();
    }


    /**
     * 显示确认取消框
     */
    private void showNoticeDialog(String msg, String type, String glryjlStr, String isCover) {
        // Confirmation dialog; OK sends `group_id`, `module_id`, `type` ("0" save, "1" submit),
        // the prepared value string and `isCover` through `modifyHumanArrangeValue`, then closes.
        // These parameters are read inside the listener, so they must stay effectively final.
        final AlertDialogBase dialog = new AlertDialogBase(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setOK("确定");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().modifyHumanArrangeValue(true, FillInTheWorkScheduleActivity.this, getIntent().getStringExtra("group_id"),
                        getIntent().getStringExtra("module_id"), type, glryjlStr, isCover);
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
        // Touches outside the dialog are ignored, so it closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 保存提交回掉
     */
    public void getSubmitGlryjlfpPage(String is_submit) {
        // `is_submit` must be non-null. "1" returns result code 6 and closes the screen; any other
        // value only shows a toast and leaves the user here.
        if (is_submit.equals("1")) {//提交
            setResult(6);
            finish();
        } else {//保存
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存提交数据异常的返回
     */
    public void saveGlrypxfpError(String msg) {
        // Shows the message in a dialog that has only an OK button and sends nothing.
        showNoticeErrorDialog(msg);
    }

    /**
     * 显示错误
     *
     * @param msg
     */
    private void showNoticeErrorDialog(String msg) {
        final AlertDialogBase dialog = new AlertDialogBase(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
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
     * 是否覆盖
     */
    public void saveDialogError(String type, String msg) {
        // Asks again with the given message, the same type and a freshly built value string, this
        // time with `isCover` "1", so confirming resends the data with the overwrite flag set.
        showNoticeDialog(msg, type, submitValue(), "1");
    }

    /**
     * 将碎片加入
     */
    private void joinFragment() {
        // No one to arrange: there is no fragment to show.
        if (list_gragment.isEmpty()) {
            return;
        }
        // `replace` clears whatever is in `centerLinear` and shows the first person's fragment,
        // and `mContent` records it so `switchContent` can later hide it.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.center_linear, list_gragment.get(0));
        mContent = list_gragment.get(0);
        transaction.commit();
    }

    /**
     * 人力安排查看回掉
     */
    public void getHumanArrangeValue(final HumanArrangeValueModel humanArrangeValueModel) {
        // Replaces the model field, so `submitValue`, `countValue`, `nameValue` and `mangerValue`
        // read this data from now on.
        this.humanArrangeValueModel = humanArrangeValueModel;
        rightLogoTv.setVisibility(View.VISIBLE);
        // When `commmit` is "1" the save/submit bar is hidden. Otherwise save is shown, and submit
        // is shown only when `issubmit` is "1".
        if (humanArrangeValueModel.getCommmit().equals("1")) {//没有编辑权限
            bottomLinear.setVisibility(View.GONE);
        } else {//有编辑权限
            bottomLinear.setVisibility(View.VISIBLE);
            if(humanArrangeValueModel.getIssubmit().equals("1")){//是否显示提交按钮。1为显示，默认为隐藏
                submitIv.setVisibility(View.VISIBLE);
            }else{
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        rightLogoTv.setBackgroundResource(R.mipmap.yulan_pic);
        DensityUtil.setXML(this, 200, centerLeftLinear, LinearLayout.LayoutParams.MATCH_PARENT);
        DensityUtil.setPicLayoutParams(rightLogoTv, DensityUtil.dip2px(this, 38.0f), DensityUtil.dip2px(this, 22.0f));
        //提示拼接
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(humanArrangeValueModel.getTips());

        // All per-row arrays are sized to the number of people, so index i is the same person
        // across the model, the views and the fragments.
        linear_list = new LinearLayout[humanArrangeValueModel.getHuman_arrange().size()];
        DensityUtil.setXML(this, 581, centerLinear, LinearLayout.LayoutParams.MATCH_PARENT);
        relative = new RelativeLayout[linear_list.length];
        color_iv = new ImageView[linear_list.length];
        bac_iv = new ImageView[linear_list.length];
        text = new TextView[linear_list.length];
        for (int i = 0; i < linear_list.length; i++) {
            // Each fragment gets the whole model, its own index and the bottom bar.
            ListFragment listFragment = new ListFragment(this,humanArrangeValueModel,i,bottomLinear);
            list_gragment.add(listFragment);
            linear_list[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_yggzap_left_list_item, null);
            relative[i] = (RelativeLayout) linear_list[i].findViewById(R.id.relative);
            DensityUtil.setXML(this, 200, relative[i], 80);
            // The row's id becomes its index (0..n-1), which is how the click handler maps a
            // tapped row back to its person and fragment.
            relative[i].setId(i);
            color_iv[i] = (ImageView) linear_list[i].findViewById(R.id.color_iv);
            bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.bac_iv);
            text[i] = (TextView) linear_list[i].findViewById(R.id.text);
            DensityUtil.setXML(this, 200, text[i], LinearLayout.LayoutParams.MATCH_PARENT);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(text[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name shrinks to fit, from the `content_txt_small` size (converted to sp) down to
            // 8sp in 1sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            text[i].setText(humanArrangeValueModel.getHuman_arrange().get(i).getUser_name());
            // Rows alternate background colours by index parity.
            if (i % 2 == 0) {//偶数
                relative[i].setBackgroundResource(R.color.black_bac);
            } else {//奇数
                relative[i].setBackgroundResource(R.color.black_b);
            }
            // The first row starts out selected, matching the first fragment that `joinFragment`
            // shows.
            if (i == 0) {
                bac_iv[i].setVisibility(View.VISIBLE);
                DensityUtil.setBackgroundDrawable(color_iv[i], ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(this, 0.0f), DensityUtil.dip2px(this, 1.0f), ContextCompat.getColor(this, R.color.kuang));
            }
            relative[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row marks it and unmarks all the others, switches to its fragment
                    // and sets its type to "1". For example, tapping row 2 of 3 clears rows 0 and
                    // 1, shows fragment 2, and entry 2 then stays "1" even after another row is
                    // chosen.
                    for (int j = 0; j < linear_list.length; j++) {
                        if (j == view.getId()) {//选中Fragment切换
                            bac_iv[j].setVisibility(View.VISIBLE);
                            DensityUtil.setBackgroundDrawable(color_iv[j], ContextCompat.getColor(FillInTheWorkScheduleActivity.this, R.color.transparent), DensityUtil.dip2px(FillInTheWorkScheduleActivity.this, 0.0f), DensityUtil.dip2px(FillInTheWorkScheduleActivity.this, 1.0f), ContextCompat.getColor(FillInTheWorkScheduleActivity.this, R.color.kuang));
                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();
                            switchContent(list_gragment.get(view.getId()), transaction);
                            transaction.commit();
                            humanArrangeValueModel.getHuman_arrange().get(view.getId()).setType("1");//之后从碎片中取值
                        } else {
                            bac_iv[j].setVisibility(View.GONE);
                            color_iv[j].setBackground(null);
                        }
                    }
                }
            });
            // This overwrites the type that came with the data: only person 0, whose fragment is
            // shown first, starts as "1".
            if (i == 0) {
                humanArrangeValueModel.getHuman_arrange().get(i).setType("1");
            } else {
                humanArrangeValueModel.getHuman_arrange().get(i).setType("0");
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], params);
        }
        // Runs only after every fragment exists; with no people, `joinFragment` returns without a
        // transaction.
        joinFragment();
        DensityUtil.setLayoutParams(this, noPic, 327.0, 80, DensityUtil.dip2px(this, 90.0f), 2);
        DensityUtil.setLayoutParams(this, saveIv, 327.0, 80, DensityUtil.dip2px(this, 90.0f), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327.0, 80, DensityUtil.dip2px(this, 90.0f), 2);
    }

    /**
     * Fragment切换
     */
    public void switchContent(Fragment to, FragmentTransaction transaction) {
        // Does nothing when `to` is already shown. A fragment is added the first time and only
        // hidden or shown after that, so its edits survive switching, and the caller commits the
        // transaction.
        if (mContent != to) {
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.center_linear, to); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    /**
     * 打开弹窗
     */
    public void show() {
        final MyPopupWindow m_picDownPop;
        m_picDownPop = new MyPopupWindow(this);
        View ll_popup = LayoutInflater.from(this).inflate(
                R.layout.activity_fillintheworkschedule_popupwindow, null);
        ImageView close_iv=(ImageView)ll_popup.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_picDownPop.dismiss();
            }
        });
        ScrollView black_scrollview=(ScrollView)ll_popup.findViewById(R.id.black_scrollview);
        // Sets the popup background to 216 of 255 alpha, so it is slightly see-through.
        black_scrollview.getBackground().setAlpha(216);
        NoScrollListView listView=(NoScrollListView)ll_popup.findViewById(R.id.left_listview);
        // One row for each `nameValue` entry: a header row at index 0 plus one row per person.
        LinearLayout[] linear_rows = new LinearLayout[nameValue().size()];
        linear = new LinearLayout[linear_rows.length];
        DensityUtil.setXML(FillInTheWorkScheduleActivity.this, 160, listView, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linear_right=(LinearLayout)ll_popup.findViewById(R.id.right_linear);
        listView.setFocusable(false);
        listView.setDividerHeight(DensityUtil.dip2px(this, 0.0f));
        // The left column lists `nameValue`, whose blank first entry lines up with the header row.
        LeftLinearAdapter adapter = new LeftLinearAdapter(nameValue(), this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Column count comes from `mangerValue`, which is the first person's jobs.
        linear_list_right = new LinearLayout[mangerValue().size()];
        linear_list_right_irem = new LinearLayout[mangerValue().size()];
        linear_n = new LinearLayout[mangerValue().size()];
        title_tv = new TextView[mangerValue().size()];
        for (int i = 0; i < linear_rows.length; i++) {
            linear_rows[i] = (LinearLayout) LayoutInflater.from(FillInTheWorkScheduleActivity.this).inflate(R.layout.activity_right_writh_list, null);
            linear[i]=(LinearLayout)linear_rows[i].findViewById(R.id.linear);
            // Row 0 is the header. Row i shows person i-1, so even rows get `black_b` and odd rows
            // `black_bac`, the same colours those people have in the left list.
            if (i == 0) {//设置背景
                linear_rows[i].setBackgroundResource(R.color.app_color);
            } else {
                if (i % 2 == 0) {//偶数
                    linear_rows[i].setBackgroundResource(R.color.black_b);
                } else {//奇数
                    linear_rows[i].setBackgroundResource(R.color.black_bac);
                }
            }
            for (int j = 0; j < mangerValue().size(); j++) {
                linear_n[j] = (LinearLayout) LayoutInflater.from(FillInTheWorkScheduleActivity.this).inflate(R.layout.activity_right_list_item, null);
                title_tv[j] = (TextView) linear_n[j].findViewById(R.id.lable_tv);

                // On the header row each job name is measured without constraints, and its natural
                // width is stored for its column.
                if (i == 0) {
                    title_tv[j].setText(mangerValue().get(j));
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    title_tv[j].measure(w, h);
                    mWidth = title_tv[j].getMeasuredWidth();
                    list_wdith.add(mWidth);
                } else {
                    // Row i reads person i-1's count string, which must have at least one comma
                    // part per column. Zero is left blank and other values get "%", so "60,0,40"
                    // shows "60%", blank, "40%".
                    String[] split = countValue().get(i - 1).split(",");
                    if (!split[j].equals("0")) {
                        title_tv[j].setText(split[j] + "%");
                    }
                    mWidth = list_wdith.get(j);
                }
                linear_list_right_irem[j] = (LinearLayout) linear_n[j].findViewById(R.id.right_linear);
                DensityUtil.setXMLH(FillInTheWorkScheduleActivity.this, 160, linear_list_right_irem[j], 70);
                // Each cell is its column's header width plus 30dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mWidth+ DensityUtil.dip2px(this, 30.0f), LinearLayout.LayoutParams.WRAP_CONTENT);
                linear[i].addView(linear_n[j], params);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linear_right.addView(linear_rows[i], params);
        }
        // The popup is tied to the preview button, spans the screen width, dims the background and
        // slides up from the bottom.
        m_picDownPop.setParentView(rightLogoTv);
        m_picDownPop.setDimBackGroud(true);
        m_picDownPop.setContentView(ll_popup);
        m_picDownPop.setWindowSize(DensityUtil.getScreenWidth(this), WindowManager.LayoutParams.WRAP_CONTENT);
        m_picDownPop.setAnimationStyle(R.style.AnimationBottomUp);
        m_picDownPop.showAsLocation(Gravity.BOTTOM, 0, 0);
    }

    /**
     * 名字
     */
    public List<String> nameValue() {
        // A blank first entry followed by each person's name in list order.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("");
        for (int i = 0; i < humanArrangeValueModel.getHuman_arrange().size(); i++) {
            list.add(humanArrangeValueModel.getHuman_arrange().get(i).getUser_name());
        }
        return list;
    }

    /**
     * 数量
     */
    public List<String> countValue() {
        // One comma-separated string of job efforts per person, taken from the fragment's
        // `getLookValue` for type "1" or from the model's `engery_value` fields otherwise, with
        // empty values as "0", e.g. "50" and "" give "50,0".
        List<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < linear_list.length; i++) {
           if(humanArrangeValueModel.getHuman_arrange().get(i).getType().equals("1")){
               list.add(((ListFragment) list_gragment.get(i)).getLookValue());
           }else{
               StringBuilder builder = new StringBuilder();
               for (int l = 0; l < humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size(); l++) {
                   String gz = humanArrangeValueModel.getHuman_arrange().get(i).getJobs().get(l).getEngery_value();
                   if (TextUtils.isEmpty(gz)) {
                       gz = "0";
                   }
                   if (l == humanArrangeValueModel.getHuman_arrange().get(i).getJobs().size() - 1) {
                       builder.append(gz);
                   } else {
                       builder.append(gz + ",");
                   }
               }
               list.add(builder.toString());
           }
        }
        return list;
    }

    /**
     * 岗位名称
     */
    public List<String> mangerValue() {
        // Job names are taken from the first person only and used as the columns for everyone; the
        // list is empty when there are no people.
        List<String> list = new ArrayList<>();
        list.clear();
        if (humanArrangeValueModel.getHuman_arrange().size() > 0) {
            for (int i = 0; i < humanArrangeValueModel.getHuman_arrange().get(0).getJobs().size(); i++) {
                list.add(humanArrangeValueModel.getHuman_arrange().get(0).getJobs().get(i).getJob_name());
            }
        }
        return list;
    }
}
