/*
 * Builds an entry form with one row per member from a UserRWFJModel, each row holding two numeric
 * boxes, and sends the entered values to the server after a confirmation dialog. The constructor
 * inflates and binds the layout. getValue then stores the model and builds the rows, and it must
 * run before submitValue, getSubmitGlryjlfpPage or setkeyFalse, because they index the per-row
 * arrays it creates. Tapping save or submit encodes every row into one string and passes it on
 * through PresenterModel. setkeyTrue and setkeyFalse resize the layout as the soft keyboard opens
 * and closes, and setkeyFalse also recomputes both totals.
 */
package com.melmetor;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.InputFilter;
import android.text.InputType;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;
import com.app.model.UserRWFJModel;
import com.bririlin.R;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.text.NumberFormat;

public class DepositUtil {

    /**
     * These fields are filled by the view binder during construction and stay null until then.
     */
    @Bind(R.id.lable_linear) LinearLayout lableLinear;
    @Bind(R.id.list_linear) LinearLayout listLinear;
    @Bind(R.id.center_linear) LinearLayout centerLinear;
    @Bind(R.id.scrollview) ScrollView scrollview;
    @Bind(R.id.left_count_tv) TextView leftCountTv;
    @Bind(R.id.right_count_tv) TextView rightCountTv;
    @Bind(R.id.save_iv) ImageView saveIv;
    @Bind(R.id.submit_iv) ImageView submitIv;
    @Bind(R.id.rl) LinearLayout rl;
    @Bind(R.id.bottom_linear) LinearLayout bottomLinear;
    @Bind(R.id.root_view) LinearLayout rootView;

    /**
     * Parallel arrays indexed by row position, matching the index in the model's value list;
     * getValue recreates them all with that list's length.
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
    LinearLayout lable_linear_inflater;

    Activity context;
    /**
     * The empty model stands in until getValue replaces it with the caller's model.
     */
    UserRWFJModel userRWFJModel = new UserRWFJModel();
    String group_id = "";
    String module_id = "";
    /**
     * type "1" picks money units and decimal entry rules; "2" picks count units and whole-number
     * entry; the value is also sent with every save.
     */
    String type = "";
    View view;

    public DepositUtil(Activity context) {
        this.context = context;
        // Inflating with a null parent means the caller must add getView() to its own hierarchy.
        view = LayoutInflater.from(context).inflate(R.layout.activity_deposit, null);
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    @OnClick({R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_iv:
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
                break;
            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
                break;
        }
    }

    //返回指定格式数据
    public String submitValue() {
        StringBuilder glryjlStr = new StringBuilder();
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            String str_one = "";
            String str_two = "";
            str_one = one_et[i].getText().toString().trim();
            // An empty or whitespace-only box is sent as "0", the same value that getValue shows
            // as an empty box.
            if (TextUtils.isEmpty(str_one)) {
                str_one = "0";
            }
            str_two = two_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(str_two)) {
                str_two = "0";
            }

            // Only the last row omits the trailing comma separator.
            if (i == (userRWFJModel.getValuelist().size() - 1)) {
                glryjlStr.append(userRWFJModel.getValuelist().get(i).getMember_id() + "_" + str_one + "_" + str_two);
            } else {
                glryjlStr.append(userRWFJModel.getValuelist().get(i).getMember_id() + "_" + str_one + "_" + str_two + ",");
            }
        }
        return glryjlStr.toString();
    }

    //弹框提示
    private void showNoticeDialog(String messgae, final String types, final String glryjlStr, final String isCover) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(messgae);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().saveUserRWFJ(true, context, group_id, module_id, types, glryjlStr, isCover, type);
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
     * Shows the message with only an OK button, which just closes the dialog; no request is made.
     */
    public void saveGlrypxfpError(String message) {
        showNoticeErrorDialog(message);
    }

    private void showNoticeErrorDialog(String messgae) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(messgae);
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

    //弹框提示1
    public void saveDialogError(String types, String errorStr) {
        showNoticeDialog(errorStr, types, submitValue(), "1");
    }

    /**
     * Each call adds another header and a new set of rows to lableLinear and listLinear, because
     * nothing here removes the views added by an earlier call.
     */
    public void getValue(UserRWFJModel userRWFJModel, String group_id, String module_id, String type) {
        this.userRWFJModel = userRWFJModel;
        this.group_id = group_id;
        this.module_id = module_id;
        this.type = type;

        // Declared final so that the focus listeners below can read its length when focus changes.
        final LinearLayout[] linear_list = new LinearLayout[userRWFJModel.getValuelist().size()];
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
        lableLinear.setVisibility(View.VISIBLE);
        //标签
        lable_linear_inflater = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_lable_infor, null);
        ImageView left_iv = (ImageView) lable_linear_inflater.findViewById(R.id.left_iv);
        ImageView right_iv = (ImageView) lable_linear_inflater.findViewById(R.id.right_iv);
        TextView left_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.left_lable_tv);
        TextView right_lable_tv = (TextView) lable_linear_inflater.findViewById(R.id.right_lable_tv);

        // Any type other than "1" or "2" leaves the header images, unit labels and both totals as
        // the layout defines them.
        if (type.equals("1")) {
            left_iv.setBackgroundResource(R.mipmap.dgck_pic);
            right_iv.setBackgroundResource(R.mipmap.dsck_pic);

            left_lable_tv.setText("万元");
            right_lable_tv.setText("万元");

            leftCountTv.setText("合计:" + userRWFJModel.getPub() + "万元");
            rightCountTv.setText("合计:" + userRWFJModel.getPri() + "万元");
        } else if (type.equals("2")) {
            left_iv.setBackgroundResource(R.mipmap.dgyxh_pic);
            right_iv.setBackgroundResource(R.mipmap.vipkh_pic);

            left_lable_tv.setText("户");
            right_lable_tv.setText("户");

            leftCountTv.setText("合计:" + userRWFJModel.getPub() + "户");
            rightCountTv.setText("合计:" + userRWFJModel.getPri() + "户");
        }

        DensityUtil.setLinearLayoutMargin(context, left_iv, 230);
        DensityUtil.setLinearLayoutMargin(context, leftCountTv, 230);
        DensityUtil.setXML(context, 235, leftCountTv, -1);

        DensityUtil.setLinearLayoutMargin(context, rightCountTv, 50);
        DensityUtil.setXML(context, 235, rightCountTv, -1);

        DensityUtil.setXML(context, 175, left_iv, 60);
        DensityUtil.setLinearLayoutMargin(context, right_iv, 35);
        DensityUtil.setXML(context, 175, right_iv, 60);

        DensityUtil.setXML(context, 60, left_lable_tv, -1);
        DensityUtil.setXML(context, 60, right_lable_tv, -1);
        lableLinear.addView(lable_linear_inflater);

        for (int i = 0; i < linear_list.length; i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_ygjxfp_item, null);
            linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.linear);
            left_linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.left_linear);
            // Row backgrounds alternate by index: even rows use black_bac and odd rows use
            // black_b.
            if (i % 2 == 0) {
                left_linear[i].setBackgroundResource(R.color.black_bac);
            } else {
                left_linear[i].setBackgroundResource(R.color.black_b);
            }
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Auto-size text goes from 8 sp up to the dimension's size, its pixels turned back to sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);

            DensityUtil.setXML(context, 200, left_linear[i], 100);           //容器

            name_tv[i].setText(userRWFJModel.getValuelist().get(i).getMember_name());
            lable_tv[i].setText(userRWFJModel.getValuelist().get(i).getJob_name());

            one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.one_rl);
            two_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.two_rl);
            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            two_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_bac_iv);
            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);
            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);

            // Both boxes in row i get the id i, replacing their layout ids. The focus listeners
            // rely on this to match a view to its row.
            one_et[i].setId(i);
            two_et[i].setId(i);
            //焦点事件监听器
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int id = 0; id < linear_list.length; id++) {
                        if (v.getId() == id) {
                            one_bac_iv[id].setVisibility(View.VISIBLE);
                            two_bac_iv[id].setVisibility(View.GONE);
                        } else {
                            one_bac_iv[id].setVisibility(View.GONE);
                            two_bac_iv[id].setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Same as the first box's listener, but it shows the second highlight image of the
            // focused row.
            two_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int id = 0; id < linear_list.length; id++) {
                        if (v.getId() == id) {
                            two_bac_iv[id].setVisibility(View.VISIBLE);
                            one_bac_iv[id].setVisibility(View.GONE);
                        } else {
                            one_bac_iv[id].setVisibility(View.GONE);
                            two_bac_iv[id].setVisibility(View.GONE);
                        }
                    }
                }
            });

            // performlist entry 0 fills the first box and entry 1 fills the second, so each member
            // needs at least two entries. A value of "0" leaves the box empty.
            if (!userRWFJModel.getValuelist().get(i).getPerformlist().get(0).getValue().equals("0")) {
                one_et[i].setText(userRWFJModel.getValuelist().get(i).getPerformlist().get(0).getValue());
            }

            if (!userRWFJModel.getValuelist().get(i).getPerformlist().get(1).getValue().equals("0")) {
                two_et[i].setText(userRWFJModel.getValuelist().get(i).getPerformlist().get(1).getValue());
            }

            //设置最大值
            if (!TextUtils.isEmpty(userRWFJModel.getMax_value())) {
                String maxValue = "";
                if (userRWFJModel.getMax_value().contains(".")) {
                    maxValue = userRWFJModel.getMax_value().substring(0, userRWFJModel.getMax_value().indexOf("."));
                } else {
                    maxValue = userRWFJModel.getMax_value();
                }
                if (type.equals("1")) {
                    // Double.valueOf throws NumberFormatException if the maximum is not a
                    // parseable number.
                    DensityUtil.setPricePointValue(one_et[i], maxValue.length() + 1, Double.valueOf(userRWFJModel.getMax_value()));
                    DensityUtil.setPricePointValue(two_et[i], maxValue.length() + 1, Double.valueOf(userRWFJModel.getMax_value()));
                } else {
                    one_et[i].setInputType(InputType.TYPE_CLASS_NUMBER); // 设置只能输入整数
                    two_et[i].setInputType(InputType.TYPE_CLASS_NUMBER); // 设置只能输入整数
                    InputFilter[] filters = {new InputFilter.LengthFilter(maxValue.length())};
                    one_et[i].setFilters(filters);
                    two_et[i].setFilters(filters);
                }
            } else {
                // With no maximum, type "1" passes 1 and 0.0 to setPricePointValue, and other
                // types allow a single digit.
                if (type.equals("1")) {
                    DensityUtil.setPricePointValue(one_et[i], 1, Double.valueOf("0"));
                    DensityUtil.setPricePointValue(two_et[i], 1, Double.valueOf("0"));
                } else {
                    one_et[i].setInputType(InputType.TYPE_CLASS_NUMBER); // 设置只能输入整数
                    two_et[i].setInputType(InputType.TYPE_CLASS_NUMBER); // 设置只能输入整数
                    InputFilter[] filters = {new InputFilter.LengthFilter(1)};
                    one_et[i].setFilters(filters);
                    two_et[i].setFilters(filters);
                }
            }

            DensityUtil.setLinearLayoutMargin(context, one_rl[i], 30);
            DensityUtil.setXML(context, 235, one_rl[i], 70);

            DensityUtil.setLinearLayoutMargin(context, two_rl[i], 30);
            DensityUtil.setXML(context, 235, two_rl[i], 70);

            DensityUtil.setBackgroundDrawable(one_rl[i], ContextCompat.getColor(context, R.color.transparent), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.kuang));
            DensityUtil.setBackgroundDrawable(two_rl[i], ContextCompat.getColor(context, R.color.transparent), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.kuang));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], layoutParams);
        }

        // When commit is "1" the rows are shown read-only. Otherwise the buttons bar appears with
        // save always visible, and submit is visible only when issubmit is "1".
        if (userRWFJModel.getCommmit().equals("1")) {
            getSubmitGlryjlfpPage();
        } else {
            rl.setVisibility(View.VISIBLE);
            if (userRWFJModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }

        //保存
        DensityUtil.setLayoutParams(context, saveIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);
        //提交
        DensityUtil.setLayoutParams(context, submitIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);
    }

    /**
     * Hides the buttons bar and highlights, disables both boxes in each row and swaps the border
     * color to kuang_look. It needs the arrays built by getValue.
     */
    public void getSubmitGlryjlfpPage() {
        rl.setVisibility(View.GONE);
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            one_bac_iv[i].setVisibility(View.GONE);
            two_bac_iv[i].setVisibility(View.GONE);
            one_et[i].setFocusable(false);
            one_et[i].setEnabled(false);
            two_et[i].setFocusable(false);
            two_et[i].setEnabled(false);

            DensityUtil.setBackgroundDrawable(one_rl[i], ContextCompat.getColor(context, R.color.transparent), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.kuang_look));
            DensityUtil.setBackgroundDrawable(two_rl[i], ContextCompat.getColor(context, R.color.transparent), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.kuang_look));
        }
    }

    //键盘展开
    public void setkeyTrue() {
        bottomLinear.setVisibility(View.INVISIBLE);
        //保存
        DensityUtil.setLayoutParams(context, saveIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);
        //提交
        DensityUtil.setLayoutParams(context, submitIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollview.setLayoutParams(layoutParams);
    }

    //键盘关闭
    public void setkeyFalse() {
        // Called when the keyboard closes. Weight 1 lets the scroll view take the space left
        // beside the bottom bar again.
        bottomLinear.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        scrollview.setLayoutParams(layoutParams);
        //保存
        DensityUtil.setLayoutParams(context, saveIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);
        //提交
        DensityUtil.setLayoutParams(context, submitIv, 327.00, 80, DensityUtil.dip2px(context, 90), 2);

        //合计数重新计算
        double calculateA = 0.0;
        double calculateB = 0.0;
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            // Empty boxes count as 0.0; any other text is parsed with Double.valueOf.
            double a = TextUtils.isEmpty(one_et[i].getText().toString().trim()) ? 0.0 : Double.valueOf(one_et[i].getText().toString().trim()).doubleValue();
            double b = TextUtils.isEmpty(two_et[i].getText().toString().trim()) ? 0.0 : Double.valueOf(two_et[i].getText().toString().trim()).doubleValue();

            calculateA = calculateA + a;
            calculateB = calculateB + b;
            // Totals are formatted only on the last row, so an empty member list leaves both
            // totals unchanged.
            if (i == (userRWFJModel.getValuelist().size() - 1)) {
                //去除小数点后面的.0
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                String now_one_money = nf.format(calculateA);
                String now_two_money = nf.format(calculateB);

                if (type.equals("1")) {
                    leftCountTv.setText("合计:" + now_one_money + "万元");
                    rightCountTv.setText("合计:" + now_two_money + "万元");
                } else if (type.equals("2")) {
                    leftCountTv.setText("合计:" + now_one_money + "户");
                    rightCountTv.setText("合计:" + now_two_money + "户");
                }
            }
        }
    }
}
