/*
 * Builds a branch performance screen with a row of tabs made at runtime and one fragment container
 * (R.id.fragelayout) that shows one of seven fragments at a time. The "base_module_id" intent
 * extra picks the tab count: 5 for "1" or "2", 6 for "3", and 7 for "4", "5" or "6". All fragments
 * are created in initView, but only the first is added there. The others are added on their first
 * tap and then hidden or shown, and the fragment field tracks which one is visible. The public
 * get* methods pass loaded data or errors on to the matching fragment.
 */
package com.bririlin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.model.AbilityModel;
import com.app.model.CurrentRecordModel;
import com.app.model.ModuleResultModel;
import com.app.model.SalePerformModel;
import com.app.model.ZBZYModel;
import com.app.model.ZZDKModel;
import com.quavovo.CustomerStructureFragment;
import com.quavovo.IncomeStructureFragment;
import com.quavovo.MarketingPerformanceTablesFragment;
import com.quavovo.OutwardExpansionEnterpriseFinalLoanFragment;
import com.quavovo.PersonnelCapabilityValueFragment;
import com.quavovo.SurroundingResourcesFragment;
import com.quavovo.ValueFragment;
import com.util.DensityUtil;

public class CurrentRecordActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    /**
     * Position in these label arrays is the tab id and the switch case in the click handler, so
     * their order must match the fragment cases. For example, index 5 of title_name_three selects
     * surroundingResourcesFragment.
     */
    String[] title_name = {"结果", "营销业绩表", "客户结构", "收入结构", "人员能力值"};
    String[] title_name_three = {"结果", "营销业绩表", "客户结构", "收入结构", "人员能力值", "周边资源占比"};
    String[] title_name_four = {"结果", "营销业绩表", "客户结构", "收入结构", "人员能力值", "周边资源占比", "外拓企业最终贷款"};
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.right_logo_tv)
    TextView rightLogoTv;

    /**
     * The label set picked in initView. Its length sets how many tabs and entries the four arrays
     * below get.
     */
    String[] title;
    /**
     * These four arrays are parallel and indexed by tab position: each tab's root row, clickable
     * area, label and selection indicator.
     */
    LinearLayout[] top_list;
    RelativeLayout[] relative;
    TextView[] text_tv;
    ImageView[] bac_iv;
    FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * The fragment now visible in the container. setDefaultFragment sets it first, and
     * switchContent reads and replaces it.
     */
    Fragment fragment;
    //结果
    ValueFragment valueFragment;
    //营销业绩表
    MarketingPerformanceTablesFragment marketingPerformanceTableFragment;
    //客户结构
    CustomerStructureFragment customerStructureFragment;
    //收入结构
    IncomeStructureFragment incomeStructureFragment;
    //人员能力值
    PersonnelCapabilityValueFragment personnelCapabilityValueFragment;
    //周边资源占比
    SurroundingResourcesFragment surroundingResourcesFragment;
    //外拓企业最终贷款
    OutwardExpansionEnterpriseFinalLoanFragment outwardExpansionEnterpriseFinalLoanFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved state is passed on: initView adds every fragment anew, and restored ones would
        // stay in the container under them.
        super.onCreate(null);
        setContentView(R.layout.activity_current_record);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title bar, picks the labels, creates the fragments, shows the first one, then
     * inflates one tab per label.
     */
    public void initView() {
        titleTv.setText("支行业绩");
        rightLogoTv.setBackgroundResource(R.mipmap.phb_pic);
        rightLogoTv.setVisibility(View.VISIBLE);
        DensityUtil.setPicLayoutParams(rightLogoTv, DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 25));
        // The extra is read again on each comparison. Ids "4" to "6" are tested in a separate if,
        // which cannot clash with the first chain because the values differ.
        if (getIntent().getStringExtra("base_module_id").equals("1") || getIntent().getStringExtra("base_module_id").equals("2")) {
            // The labels are copied into a new array, so title never aliases the constant arrays.
            title = new String[title_name.length];
            for (int i = 0; i < title.length; i++) {
                title[i] = title_name[i];
            }
        } else if (getIntent().getStringExtra("base_module_id").equals("3")) {
            title = new String[title_name_three.length];
            for (int i = 0; i < title.length; i++) {
                title[i] = title_name_three[i];
            }
        }
        if (getIntent().getStringExtra("base_module_id").equals("4") || getIntent().getStringExtra("base_module_id").equals("5") || getIntent().getStringExtra("base_module_id").equals("6")) {
            title = new String[title_name_four.length];
            for (int i = 0; i < title.length; i++) {
                title[i] = title_name_four[i];
            }
        }
        // All seven fragments exist even when fewer tabs are shown, so every forwarding method
        // below has a non-null target once initView has run.
        valueFragment = new ValueFragment();
        marketingPerformanceTableFragment = new MarketingPerformanceTablesFragment();
        customerStructureFragment = new CustomerStructureFragment();
        incomeStructureFragment = new IncomeStructureFragment();
        personnelCapabilityValueFragment = new PersonnelCapabilityValueFragment();
        surroundingResourcesFragment = new SurroundingResourcesFragment();
        outwardExpansionEnterpriseFinalLoanFragment = new OutwardExpansionEnterpriseFinalLoanFragment();
        // Tab 0 is shown at start, matching the highlight given to i == 0 below.
        setDefaultFragment(valueFragment);
        top_list = new LinearLayout[title.length];
        relative = new RelativeLayout[title.length];
        text_tv = new TextView[title.length];
        bac_iv = new ImageView[title.length];
        for (int i = 0; i < top_list.length; i++) {
            // Inflated with no parent. Layout params are supplied when the row is added to
            // topLinear.
            top_list[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_current_record_top, null);
            relative[i] = (RelativeLayout) top_list[i].findViewById(R.id.relative);
            // The tab index becomes the view id. The click handler uses it both to find the tapped
            // tab and as the switch case.
            relative[i].setId(i);
            text_tv[i] = (TextView) top_list[i].findViewById(R.id.text_tv);
            bac_iv[i] = (ImageView) top_list[i].findViewById(R.id.bac_iv);
            text_tv[i].setText(title[i]);
            // The first tab starts selected: indicator visible and border drawn in login_sm.
            if (i == 0) {
                bac_iv[i].setVisibility(View.VISIBLE);
                DensityUtil.setBackgroundDrawable(relative[i], ContextCompat.getColor(CurrentRecordActivity.this, R.color.transparent), DensityUtil.dip2px(CurrentRecordActivity.this, 0), DensityUtil.dip2px(CurrentRecordActivity.this, 1), ContextCompat.getColor(CurrentRecordActivity.this, R.color.login_sm));
            }
            relative[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置Fragment事务必备
                    fm = getSupportFragmentManager();
                    // A fresh transaction is made on every tap. switchContent only queues
                    // operations on it, and the commit below applies them together.
                    transaction = fm.beginTransaction();
                    // The tapped tab gets the visible indicator and a login_sm border, and every
                    // other tab goes back to a hidden indicator and an app_color border. This
                    // loop's i shadows the outer one.
                    for (int i = 0; i < title.length; i++) {
                        if (view.getId() == i) {
                            bac_iv[i].setVisibility(View.VISIBLE);
                            DensityUtil.setBackgroundDrawable(relative[i], ContextCompat.getColor(CurrentRecordActivity.this, R.color.transparent), DensityUtil.dip2px(CurrentRecordActivity.this, 0), DensityUtil.dip2px(CurrentRecordActivity.this, 1), ContextCompat.getColor(CurrentRecordActivity.this, R.color.login_sm));
                        } else {
                            bac_iv[i].setVisibility(View.GONE);
                            DensityUtil.setBackgroundDrawable(relative[i], ContextCompat.getColor(CurrentRecordActivity.this, R.color.transparent), DensityUtil.dip2px(CurrentRecordActivity.this, 0), DensityUtil.dip2px(CurrentRecordActivity.this, 1), ContextCompat.getColor(CurrentRecordActivity.this, R.color.app_color));
                        }
                    }
                    // The id equals the tab index. With 5 tabs, only cases 0 to 4 can be reached;
                    // cases 5 and 6 need the 6 or 7 label sets.
                    switch (view.getId()) {
                        //结果
                        case 0:
                            switchContent(valueFragment, transaction);
                            break;
                        //营销业绩表
                        case 1:
                            switchContent(marketingPerformanceTableFragment, transaction);
                            break;
                        //客户结构
                        case 2:
                            switchContent(customerStructureFragment, transaction);
                            break;
                        //收入结构
                        case 3:
                            switchContent(incomeStructureFragment, transaction);
                            break;
                        //人员能力值
                        case 4:
                            switchContent(personnelCapabilityValueFragment, transaction);
                            break;
                        //周边资源占比
                        case 5:
                            switchContent(surroundingResourcesFragment, transaction);
                            break;
                        //外拓企业最终贷款
                        case 6:
                            switchContent(outwardExpansionEnterpriseFinalLoanFragment, transaction);
                            break;
                    }
                    //提交事务
                    transaction.commit();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topLinear.addView(top_list[i], params);
        }
    }

    /**
     * 向容器内加入Fragment
     */
    public void setDefaultFragment(Fragment fragment) {
        // Adds the fragment without hiding anything and records it as current, so it suits only
        // the first fragment put in the empty container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragelayout, fragment);
        this.fragment = fragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 添加或者显示碎片
     */
    public void switchContent(Fragment to, FragmentTransaction transaction) {
        // Tapping the visible tab queues nothing, and the later commit is empty. Say you tap tab 1
        // first: marketingPerformanceTableFragment is not yet added, so valueFragment is hidden
        // and it is added. Tapping tab 0 later hides it and shows the already-added valueFragment.
        // Fragments are never removed, so each keeps its state between switches.
        if (fragment != to) {
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(fragment).add(R.id.fragelayout, to); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(fragment).show(to); // 隐藏当前的fragment，显示下一个
            }
            fragment = to;
        }
    }

    /**
     * Back closes the screen. The right logo opens RankingListActivity and passes on the same
     * base_module_id extra.
     */
    @OnClick({R.id.back_iv, R.id.right_logo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_logo_tv:
                Intent intent = new Intent(this, RankingListActivity.class);
                intent.putExtra("base_module_id", getIntent().getStringExtra("base_module_id"));
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取数据
     */
    public void getModuleResult(ModuleResultModel message) {
        // The null guards matter only for calls made before initView has created the fragments.
        if (valueFragment != null) {
            valueFragment.setValue(message);
        }
    }

    /**
     * Takes the same model type as getModuleResult but sends it to the income structure fragment.
     */
    public void getSRJG(ModuleResultModel message) {
        if (incomeStructureFragment != null) {
            incomeStructureFragment.setValue(message);
        }
    }

    /**
     * Each *Error method tells the same fragment as its data counterpart to show its failure
     * state.
     */
    public void getModuleResultError() {
        if (valueFragment != null) {
            valueFragment.setValueError();
        }
    }


    public void getSRJGError() {
        if (incomeStructureFragment != null) {
            incomeStructureFragment.setValueError();
        }
    }

    /**
     * 获取营销业绩
     */
    public void getSalePerform(SalePerformModel message) {
        if (marketingPerformanceTableFragment != null) {
            marketingPerformanceTableFragment.setValue(message);
        }
    }

    /**
     * 获取人员能力
     */
    public void getAbility(AbilityModel message) {
        if (personnelCapabilityValueFragment != null) {
            personnelCapabilityValueFragment.setValue(message);
        }
    }

    /**
     * 获取人员能力错误
     */
    public void getAbilityError() {
        if (personnelCapabilityValueFragment != null) {
            personnelCapabilityValueFragment.setValueError();
        }
    }

    /**
     * 获取客户结构
     */
    public void getKHJG(CurrentRecordModel message) {
        if (customerStructureFragment != null) {
            customerStructureFragment.setValue(message);
        }
    }

    /**
     * 获取周边资源
     */
    public void getZBZY(ZBZYModel message) {
        if (surroundingResourcesFragment != null) {
            surroundingResourcesFragment.setValue(message);
        }
    }

    /**
     * 获取周边资源错误
     */
    public void getZBZYError() {
        if (surroundingResourcesFragment != null) {
            surroundingResourcesFragment.setValueError();
        }
    }

    /**
     * 获取外拓企业最终贷款
     */
    public void getZZDK(ZZDKModel message) {
        if (outwardExpansionEnterpriseFinalLoanFragment != null) {
            outwardExpansionEnterpriseFinalLoanFragment.setValue(message);
        }
    }

    /**
     * 获取外拓企业最终贷款错误
     */
    public void getZZDKError() {
        if (outwardExpansionEnterpriseFinalLoanFragment != null) {
            outwardExpansionEnterpriseFinalLoanFragment.setValueError();
        }
    }

    /**
     * 获取客户结构出错
     */
    public void getKHJGError() {
        if (customerStructureFragment != null) {
            customerStructureFragment.setValueError();
        }
    }
}
