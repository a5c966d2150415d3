/*
 * Shows a read-only list of corporate lending plan entries. onCreate loads the layout, binds the
 * views, sets the title and asks PresenterModel for the plan, keyed by the group_id and module_id
 * intent extras. getUserWTMBJLFP renders a CopLoanPlanModel: it shows the hidden scroll view and
 * summary bar and writes the two totals. It then adds one striped row per entry to listLinear,
 * each with a progress bar measured against the overall maximum.
 */
package com.bririlin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.model.CopLoanPlanModel;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

public class ExpansionCorporateLendingProgramsLookActivity extends BaseActivity {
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
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    /**
     * None of these array fields is assigned in this class; getUserWTMBJLFP declares local arrays
     * with several of the same names, which hide them.
     */
    LinearLayout[] bac_linear;
    TextView[] name_tv;
    ImageView[] logo_iv;
    TextView[] right_tv;
    RelativeLayout[] relative;
    RelativeLayout[] lable_rl;
    TextView[] lable_tv;
    TextView[] left_tv;
    ProgressBar[] progressbar;
    ProgressBar[] progress;
    ImageView[] top_line_iv;
    ImageView[] bottom_line_iv;
    CircleImageView[] user_logo_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_look);
        // Binding must follow setContentView, because the lookups search the layout just set.
        // initView must come after binding, because it writes to titleTv.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    public void interfaceRequest() {
        // Both ids come from the launching intent; getStringExtra gives null for an extra that
        // wasn't supplied.
        PresenterModel.getInstance().getCopLoanPlan(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("外拓企业放贷计划");
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, so the switch has just the one case.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * listLinear is not cleared first, so each call appends its rows after any already there.
     */
    public void getUserWTMBJLFP(CopLoanPlanModel copLoanPlanModels) {
        scrollview.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
        countTv.setText("合计:" + copLoanPlanModels.getTotal() + "万元");
        totalTv.setText("放贷总额:" + copLoanPlanModels.getMax_value() + "万元");
        // Every per-row array is sized from the entry list; an empty list adds no rows and leaves
        // only the two totals visible.
        LinearLayout[] bac_linear = new LinearLayout[copLoanPlanModels.getQylb().size()];
        RelativeLayout[] relative = new RelativeLayout[bac_linear.length];
        RelativeLayout[] lable_rl = new RelativeLayout[relative.length];
        TextView[] name_tv = new TextView[bac_linear.length];
        TextView[] lable_tv = new TextView[bac_linear.length];
        EditText[] infor_et = new EditText[bac_linear.length];
        TextView[] left_tv = new TextView[bac_linear.length];
        ProgressBar[] progressbar = new ProgressBar[bac_linear.length];
        for (int i = 0; i < copLoanPlanModels.getQylb().size(); i++) {
            //动态加载布局
            LinearLayout List_item_view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_wtmb_linear,
                    null);
            bac_linear[i] = (LinearLayout) List_item_view
                    .findViewById(R.id.center_linear);
            lable_rl[i] = (RelativeLayout) List_item_view
                    .findViewById(R.id.right_relative);
            relative[i] = (RelativeLayout) List_item_view
                    .findViewById(R.id.relative);
            left_tv[i] = (TextView) List_item_view
                    .findViewById(R.id.left_tv);
            progressbar[i] = (ProgressBar) List_item_view
                    .findViewById(R.id.progressbar);
            progressbar[i].setVisibility(View.VISIBLE);
            left_tv[i].setVisibility(View.VISIBLE);
            // Even indexes (0, 2, 4…) get black_bac and odd ones get black_b, on both the centre
            // area and the label area, giving alternating stripes.
            if (i % 2 == 0) {
                bac_linear[i].setBackgroundResource(R.color.black_bac);
                lable_rl[i].setBackgroundResource(R.color
                        .black_bac);
            } else {
                bac_linear[i].setBackgroundResource(R.color.black_b);
                lable_rl[i].setBackgroundResource(R.color
                        .black_b);
            }
            name_tv[i] = (TextView) List_item_view
                    .findViewById(R.id.title_tv);
            name_tv[i].setText(copLoanPlanModels.getQylb().get(i).getExtension_name());
            //1.开启自适应
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i],
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            //2.设置自适应范围
            int minSize = 8; //最小字体
            int maxSize = DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)); //最大字体
            int step = 1; //最小增长字体
            // Sizes are read as sp, so maxSize is the pixel dimension turned back into sp, and
            // the text can range from 8 up to that value in steps of 1.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i], minSize, maxSize, step, TypedValue.COMPLEX_UNIT_SP);
            lable_tv[i] = (TextView) List_item_view
                    .findViewById(R.id.lable_tv);
            lable_tv[i].setText(copLoanPlanModels.getQylb().get(i).getExtension_type());
            // dif_type holds a hex colour without the '#'; for example "ff8800" becomes "#ff8800",
            // drawn as the label background with a 3dp corner. When dif_type is empty or null the
            // label keeps its layout background.
            if (!TextUtils.isEmpty(copLoanPlanModels.getQylb().get(i).getDif_type())) {
                DensityUtil.setBackgroundDrawable(lable_tv[i], Color.parseColor("#" + copLoanPlanModels.getQylb().get(i).getDif_type()), DensityUtil.dip2px(this, 3));
            }
            infor_et[i] = (EditText) List_item_view
                    .findViewById(R.id.infor_et);
            // The input field is disabled and removed from layout; the plan amount is shown
            // through left_tv instead.
            infor_et[i].setFocusable(false);
            infor_et[i].setEnabled(false);
            infor_et[i].setVisibility(View.GONE);
            left_tv[i].setText(copLoanPlanModels.getQylb().get(i).getLoan_plan() + "万元");
            // The bar's maximum is max_value with any fraction cut off at the first '.', e.g.
            // "1234.56" gives "1234" and setMax(1234). Whatever remains must parse as an int, or
            // Integer.valueOf throws NumberFormatException.
            if (!TextUtils.isEmpty(copLoanPlanModels.getMax_value())) {
                String max_value = "";
                if (copLoanPlanModels.getMax_value().contains(".")) {
                    max_value = copLoanPlanModels.getMax_value().substring(0, copLoanPlanModels.getMax_value().indexOf("."));
                } else {
                    max_value = copLoanPlanModels.getMax_value();
                }
                progressbar[i].setMax(Integer.valueOf(max_value));
            }
            // The entry's loan_plan is truncated the same way, e.g. "350.8" sets progress 350,
            // about 28% of a 1234 maximum. ProgressBar clamps a value above the maximum to the
            // maximum.
            if (!TextUtils.isEmpty(copLoanPlanModels.getQylb().get(i).getLoan_plan())) {
                String loan_plan = "";
                if (copLoanPlanModels.getQylb().get(i).getLoan_plan().contains(".")) {
                    loan_plan = copLoanPlanModels.getQylb().get(i).getLoan_plan().substring(0, copLoanPlanModels.getQylb().get(i).getLoan_plan().indexOf("."));
                } else {
                    loan_plan = copLoanPlanModels.getQylb().get(i).getLoan_plan();
                }
                progressbar[i]
                        .setProgress(Integer.valueOf(loan_plan));
            }
            // Each row takes the full width of listLinear and its own content height, so rows
            // stack in list order.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listLinear.addView(List_item_view, params);
        }
    }

}
