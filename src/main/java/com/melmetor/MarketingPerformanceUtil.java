/*
 * Builds a scrollable performance-entry table with four parts: a left column of member names and
 * job titles, a header row with one cell per product field, one ItemFragment row per member in the
 * data area, and a footer of per-field quantity and money totals. getValue must run first, because
 * it fills the arrays and the fragments list that JS, submitValue and getSubmitGlryjlfpPage index
 * by field and member position. The save and submit buttons join every row fragment's value with
 * commas. After a confirmation dialog, they send that string through PresenterModel.saveUserRWFJ
 * with the stored group, module and type. setkeyTrue and setkeyFalse hide or show the footer, and
 * showing it recomputes all totals.
 */
package com.melmetor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.httputil.PresenterModel;
import com.app.model.UserRWFJModel;
import com.quavovo.ItemFragment;
import com.bririlin.R;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.SyncHorizontalScrollView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarketingPerformanceUtil {
    Activity context;
    View view;
    private LinearLayout bottom_lin_title;
    ScrollView scroll_content;
    LinearLayout rl;
    TextView count_tv;
    /**
     * Linked to the header scroller in initView, so the footer totals can follow the table's
     * horizontal position.
     */
    private SyncHorizontalScrollView bottom_horizontal;//底部滚动有憋条
    ImageView no_pic;
    /**
     * Every per-member array is sized to valuelist in getValue, so member index i picks the same
     * person in each of them.
     */
    LinearLayout[] left_item_linear;//集体表单，放在左侧
    LinearLayout[] bac_linear;//集体表单，放在左侧
    TextView[] name_tv;
    TextView[] lable_tv;
    private LinearLayout left_linear;//把集体表单放入左侧
    private LinearLayout lin_title;//标题头部
    private SyncHorizontalScrollView mDataHorizontal;
    private SyncHorizontalScrollView mHeaderHorizontal;//头部滚动有憋条
    private LinearLayout lv_data;
    /**
     * Header cells, one per fieldlist entry; lable_et holds the text shown in each cell.
     */
    private LinearLayout[] right_list_title_linear;
    private EditText[] lable_et;
    /**
     * zs_tv[i] shows the quantity total for field i and tv_zs[i] shows its money total; JS reads
     * tv_zs back to build the grand total.
     */
    TextView[] zs_tv;
    TextView[] tv_zs;
    //底部合计的高度设置
    LinearLayout bottom_linear;
    ImageView save_iv, submit_iv;
    /**
     * Starts as an empty model and is replaced by getValue; JS and submitValue loop over whatever
     * model is held at call time.
     */
    UserRWFJModel userRWFJModel = new UserRWFJModel();
    /**
     * Natural width in pixels of each header label, in field order; footer cells reuse it and each
     * ItemFragment receives it so the columns line up.
     */
    List<Integer> width_list = new ArrayList();
    //参数
    String group_id;
    String module_id;
    String type;


    public MarketingPerformanceUtil(Activity context) {
        this.context = context;
        // Inflated with no parent; the caller places it through getView.
        view = LayoutInflater.from(context).inflate(R.layout.activity_sxzyscro, null);
        initView();
    }

    /**
     * One ItemFragment per member, in valuelist order; JS, submitValue and getSubmitGlryjlfpPage
     * call fragments.get with a member index, so the list must line up with valuelist.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    //收起键盘
    public void up() {
        // INVISIBLE hides the footer but keeps its space in the layout; without a weight,
        // scroll_content simply matches its parent.
        bottom_linear.setVisibility(View.INVISIBLE);
        DensityUtil.setLayoutParams(context, save_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
        DensityUtil.setLayoutParams(context, submit_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scroll_content.setLayoutParams(params);
    }

    //弹起键盘
    public void down() {
        bottom_linear.setVisibility(View.VISIBLE);
        // The weight of 1.0 makes the scroll area take only the space left over, so the now
        // visible footer stays on screen below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        scroll_content.setLayoutParams(params);
        DensityUtil.setLayoutParams(context, save_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
        DensityUtil.setLayoutParams(context, submit_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
        //底部显示时重新计算合计
        JS();
    }

    private void initView() {
        bottom_lin_title = (LinearLayout) view.findViewById(R.id.bottom_lin_title);
        scroll_content = (ScrollView) view.findViewById(R.id.scroll_content);
        rl = (LinearLayout) view.findViewById(R.id.rl);
        count_tv = (TextView) view.findViewById(R.id.count_tv);
        no_pic = (ImageView) view.findViewById(R.id.no_pic);
        bottom_linear = (LinearLayout) view.findViewById(R.id.bottom_linear);
        save_iv = (ImageView) view.findViewById(R.id.save_iv);
        save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitValue() runs at click time, before the dialog opens, so the saved string
                // holds the row values as they stood on the click; "0" marks a save and submit_iv
                // uses "1".
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
            }
        });
        submit_iv = (ImageView) view.findViewById(R.id.submit_iv);
        submit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
            }
        });

        //把集体表单放入左侧
        left_linear = (LinearLayout) view.findViewById(R.id.left_linear);
        left_linear.setFocusable(false);
        //右侧
        mDataHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.data_horizontal);
        mDataHorizontal.setFocusable(false);
        mHeaderHorizontal = (SyncHorizontalScrollView) view.findViewById(R.id.header_horizontal);
        bottom_horizontal = (SyncHorizontalScrollView) view.findViewById(R.id.bottom_horizontal);
        mHeaderHorizontal.setFocusable(false);
        // Pairs the scrollers through setScrollView so the header, data and footer rows are tied
        // together horizontally; data is paired with both header and footer, and the header and
        // footer are each paired with one other.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mDataHorizontal.setScrollView(bottom_horizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);
        bottom_horizontal.setScrollView(mHeaderHorizontal);
        //标题头部的滚动
        lin_title = (LinearLayout) view.findViewById(R.id.lin_title);
        lin_title.setFocusable(false);
        lv_data = (LinearLayout) view.findViewById(R.id.lv_data);
        lv_data.setFocusable(false);

        DensityUtil.setLayoutParams(context, save_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
        DensityUtil.setLayoutParams(context, submit_iv, 327, 80, DensityUtil.dip2px(context, 90), 2);
    }

    //弹框提示是否编辑成功
    private void showNoticeDialog(String toast, final String types, final String glryjlStr, final String isCover) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(toast);

        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // The request is sent with the stored group_id, module_id and type, so getValue
                // must have run before this button is usable.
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
        alertDialog.setCanceledOnTouchOutside(false);//禁止点击外边框消失
        alertDialog.show();
    }

    /**
     * For each field i, sums that field's entry across every member into zs_tv[i]. If the field
     * has a middle_income, tv_zs[i] is overwritten with rate × sum; otherwise it keeps its last
     * text. Every tv_zs value is then added into the grand total in count_tv. The return value is
     * always "". Example: two members enter 3 and 2 and the rate is 10, so zs_tv shows 5, tv_zs
     * shows 50, and 50 is added to the total.
     */
    public String JS() {
        double zs_int = 0;
        for (int i = 0; i < userRWFJModel.getFieldlist().size(); i++) {
            //单个总和，好计算奖励，条件等
            double dys_int = 0;
            for (int j = 0; j < userRWFJModel.getValuelist().size(); j++) {
                // Cast by member position j; setValue is called on that row fragment before its
                // performlist entry for field i is read.
                ItemFragment ls = (ItemFragment) fragments.get(j);
                ls.setValue();
                //每个人的总和
                dys_int += TextUtils.isEmpty(userRWFJModel.getValuelist().get(j).getPerformlist().get(i).getValue()) ? 0 : Double.valueOf(userRWFJModel.getValuelist().get(j).getPerformlist().get(i).getValue());
                //刷新到第X人列中
                if (j == userRWFJModel.getValuelist().size() - 1) {
                    //单个总和
                    NumberFormat nf_h = NumberFormat.getInstance();
                    // Turns grouping off so large numbers come out without separators; tv_zs also
                    // keeps the '.' point, so Double.valueOf can parse it back further down.
                    nf_h.setGroupingUsed(false);
                    String dys_strs = nf_h.format(dys_int);
                    zs_tv[i].setText(dys_strs + "");
                    //判断有没有提成设置
                    if (!TextUtils.isEmpty(userRWFJModel.getFieldlist().get(i).getMiddle_income())) {
                        //重新设置收入
                        NumberFormat nf_hs = NumberFormat.getInstance(Locale.US);
                        nf_hs.setGroupingUsed(false);
                        // The US locale makes the output use '.' as the decimal point, which
                        // Double.valueOf below can parse; for example, a rate of "2.5" and a sum
                        // of 4 gives "10".
                        String tv_zss = nf_hs.format(Double.valueOf(userRWFJModel.getFieldlist().get(i).getMiddle_income()) * dys_int);
                        tv_zs[i].setText(tv_zss + "");

                    }
                }

            }
            // An empty money cell counts as 0. When no rate is set, the cell still holds the
            // server's total_money or an earlier result.
            zs_int = zs_int + (TextUtils.isEmpty(tv_zs[i].getText().toString().trim()) ? 0 : Double.valueOf(tv_zs[i].getText().toString().trim()));

            //算上底部的合计
            if (i == userRWFJModel.getFieldlist().size() - 1) {
                NumberFormat nf_h = NumberFormat.getInstance();
                nf_h.setGroupingUsed(false);
                String zs_strs = nf_h.format(zs_int);
                count_tv.setText("累计完成:" + zs_strs + "元");
            }

        }
        return "";
    }

    /**
     * Joins every member fragment's getValue with commas and no trailing separator, in member
     * order; for example, three rows "a", "b" and "c" give "a,b,c", and no members gives "".
     */
    public String submitValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            if (i == userRWFJModel.getValuelist().size() - 1) {
                ItemFragment ls = (ItemFragment) fragments.get(i);
                sb.append(ls.getValue());
            } else {
                ItemFragment ls = (ItemFragment) fragments.get(i);
                sb.append(ls.getValue() + ",");
            }

        }
        return sb.toString();
    }

    public View getView() {
        return view;
    }

    //集体表单提交活动
    public void getValue(UserRWFJModel userRWFJModel, String group_id, String module_id, String type) {
        this.userRWFJModel = userRWFJModel;
        this.group_id = group_id;
        this.module_id = module_id;
        this.type = type;
        //总累计完成
        count_tv.setText("累计完成:" + userRWFJModel.getCount_sum() + "元");
        //根据数据生成左边的list和按行的list
        left_item_linear = new LinearLayout[userRWFJModel.getValuelist().size()];
        bac_linear = new LinearLayout[left_item_linear.length];
        name_tv = new TextView[left_item_linear.length];
        lable_tv = new TextView[left_item_linear.length];


        right_list_title_linear = new LinearLayout[userRWFJModel.getFieldlist().size()];
        lable_et = new EditText[right_list_title_linear.length];
        width_list.clear();
        //底部合计
        LinearLayout[] bottom_right_title_linear;//底部试全部加总，最后累计获取


        bottom_right_title_linear = new LinearLayout[userRWFJModel.getCount().size()];
        zs_tv = new TextView[bottom_right_title_linear.length];
        tv_zs = new TextView[bottom_right_title_linear.length];

        //底部各列的数量合计和金额合计
        for (int i = 0; i < bottom_right_title_linear.length; i++) {
            //初始化右侧top标题表单,基于参数，来设定宽度
            right_list_title_linear[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_right_writh_list_item, null);
            lable_et[i] = (EditText) right_list_title_linear[i].findViewById(R.id.lable_et);
            lable_et[i].setFocusable(false);
            lable_et[i].setEnabled(false);
            lable_et[i].setText(userRWFJModel.getFieldlist().get(i).getProduct_name() + "(" + userRWFJModel.getFieldlist().get(i).getProduct_unit() + ")");
            // An UNSPECIFIED measure spec gives the label's natural width, with no limit from the
            // parent.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            lable_et[i].measure(w, h);
            width_list.add(lable_et[i].getMeasuredWidth());
            // Cell width is the label width plus 40dp and the height is a fixed 50dp; the footer
            // cell below repeats this width so the two rows stay aligned.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lable_et[i].getMeasuredWidth() + DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 50));


            lin_title.addView(right_list_title_linear[i], params);


            //把底部数据返回到自定义底部表单中，进行合计
            bottom_right_title_linear[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_left_zs, null);
            zs_tv[i] = (TextView) bottom_right_title_linear[i].findViewById(R.id.zs_tv);
            zs_tv[i].setText(userRWFJModel.getCount().get(i).getTotal_num());
            tv_zs[i] = (TextView) bottom_right_title_linear[i].findViewById(R.id.tv_zs);
            tv_zs[i].setText(userRWFJModel.getCount().get(i).getTotal_money());
            //放入底部样式置宽
            LinearLayout.LayoutParams params_u = new LinearLayout.LayoutParams(width_list.get(i) + DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 50));
            bottom_lin_title.addView(bottom_right_title_linear[i], params_u);
        }


        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            //初始化左侧单个表单
            left_item_linear[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_marketing_performance_item, null);
            bac_linear[i] = (LinearLayout) left_item_linear[i].findViewById(R.id.bac_linear);
            name_tv[i] = (TextView) left_item_linear[i].findViewById(R.id.name_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            // Name text shrinks in 1sp steps from the content_txt_small size, converted to sp,
            // down to 8sp to fit the cell.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], 8,
                    DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) left_item_linear[i].findViewById(R.id.lable_tv);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i], 8,
                    DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
            // Rows alternate two background colours by index parity: even rows use black_bac and
            // odd rows use black_b.
            if (i % 2 == 0) {
                bac_linear[i].setBackgroundResource(R.color.black_bac);
            } else {
                bac_linear[i].setBackgroundResource(R.color.black_b);
            }
            //赋值
            name_tv[i].setText(userRWFJModel.getValuelist().get(i).getMember_name());
            lable_tv[i].setText(userRWFJModel.getValuelist().get(i).getJob_name());

            // Left cells are 90dp wide and 50dp high, the same height as the header and footer
            // cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 90), DensityUtil.dip2px(context, 50));
            left_linear.addView(left_item_linear[i], params);
        }

        //加载视图
        FragmentTransaction fragmentTransaction = context.getFragmentManager().beginTransaction();
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            ItemFragment itemFragment = new ItemFragment(userRWFJModel, width_list, i);
            fragments.add(itemFragment);
            fragmentTransaction.add(R.id.lv_data, fragments.get(i));

        }
        fragmentTransaction.commit();

        // A commit flag of "1" hides the whole action bar. Otherwise save is always shown and
        // submit is shown only when issubmit is "1".
        if (userRWFJModel.getCommmit().equals("1")) {//不能输入
            rl.setVisibility(View.GONE);

        } else {
            rl.setVisibility(View.VISIBLE);
            //都不能提交就都不能提交
            if (userRWFJModel.getIssubmit().equals("1")) {
                submit_iv.setVisibility(View.VISIBLE);

            } else {
                submit_iv.setVisibility(View.GONE);

            }
            save_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks again with the server's message and isCover set to "1", so confirming resends the
     * current row values with the cover flag.
     */
    public void saveDialogError(String types, String message) {

        showNoticeDialog(message, types, submitValue(), "1");

    }

    public void saveGlrypxfpError(String message) {
        showNoticeErrorDialog(message);
    }

    /**
     * Information-only dialog: its single OK button just closes it and sends nothing.
     */
    private void showNoticeErrorDialog(String toast) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(toast);

        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();

            }
        });

        alertDialog.setCanceledOnTouchOutside(false);//禁止点击外边框消失
        alertDialog.show();
    }

    /**
     * Hides the action bar and calls setClick on each member's fragment, once for every
     * performance entry that member has.
     */
    public void getSubmitGlryjlfpPage() {
        rl.setVisibility(View.GONE);
        //禁止点击
        for (int i = 0; i < userRWFJModel.getValuelist().size(); i++) {
            for (int j = 0; j < userRWFJModel.getValuelist().get(i).getPerformlist().size(); j++) {
                ItemFragment ls = (ItemFragment) fragments.get(i);
                ls.setClick();

            }

        }
    }

    /**
     * setkeyTrue leads to up(), which hides the footer; setkeyFalse leads to down(), which shows
     * it again and reruns JS.
     */
    public void  setkeyTrue(){
        up();
    }
    public void  setkeyFalse(){
        down();
    }

}
