/*
 * Shows a ranking screen with a row of nine tabs over one fragment container. Tab 0 shows a
 * RankingListFragment, and each other tab shows its own RankingListOutFragment tagged with a
 * "kpi_type" argument. initView creates every fragment once, shows the first, then inflates the
 * tabs. Each tab click restyles all tabs and runs one transaction through switchContent, which
 * hides the current fragment and adds or shows the chosen one. getResultPm and getBarPm pass
 * incoming data to the fragment that matches a tab, using the same "1"–"8" codes set as kpi_type.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.model.PmlistModel;
import com.quavovo.RankingListFragment;
import com.quavovo.RankingListOutFragment;
import com.util.DensityUtil;

public class RankingListActivity extends BaseActivity {

    /**
     * The order here sets each tab's index, and that index is also its switch case and its
     * kpi_type value. Adding a title without a matching case highlights the new tab but leaves the
     * old fragment on screen.
     */
    String[] title={"排行榜", "对私存款", "对公存款", "收入", "对公有效户", "VIP", "基础管理", "KPI积分", "任务完成率"};
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    /**
     * Each tab keeps one fragment instance for the activity's life, so switching tabs hides and
     * shows fragments instead of recreating them.
     */
    RankingListFragment rankingListFragment;//排行榜
    RankingListOutFragment basic_management_fragment;//基础管理
    RankingListOutFragment contrary_deposit_fragment;//对公存款
    RankingListOutFragment accounts_fragment;//对公有效户
    RankingListOutFragment vip_fragment;//VIP
    RankingListOutFragment kpi_fragment;//KPI积分
    RankingListOutFragment private_saving_Fragment;//对私存款
    RankingListOutFragment income_fragment;//收入
    RankingListOutFragment task_complete_fragment;//任务完成率


    /**
     * Parallel arrays indexed by tab: entry i in each array comes from the same inflated tab row.
     */
    LinearLayout[] top_list;
    RelativeLayout[] relative;
    TextView[] text_tv;
    ImageView[] bac_iv;

    FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * The fragment now visible in R.id.fragelayout, which switchContent hides before showing
     * another.
     */
    Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No saved state is passed on: initView adds every fragment anew, and restored ones would
        // stay in the container under them.
        super.onCreate(null);
        setContentView(R.layout.activity_current_record);
        ButterKnife.bind(this);
        initView();
    }

    public void initView()
    {
        titleTv.setText("排行榜");
        //创建各个Fragment对象
        rankingListFragment=new RankingListFragment();
        private_saving_Fragment=new RankingListOutFragment();
        contrary_deposit_fragment=new RankingListOutFragment();
        income_fragment=new RankingListOutFragment();
        vip_fragment=new RankingListOutFragment();
        basic_management_fragment=new RankingListOutFragment();
        kpi_fragment=new RankingListOutFragment();
        accounts_fragment=new RankingListOutFragment();
        task_complete_fragment=new RankingListOutFragment();
        // This must run before any tab click, because switchContent calls hide(this.fragment) and
        // needs this.fragment to already be set.
        setDefaultFragment(rankingListFragment);

        top_list = new LinearLayout[title.length];
        relative = new RelativeLayout[title.length];
        text_tv = new TextView[title.length];
        bac_iv = new ImageView[title.length];
        for (int i = 0; i < top_list.length; i++) {
            // Inflated without a parent, so the tab's layout params come from the addView call
            // below.
            top_list[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_current_record_top,null);
            relative[i] = (RelativeLayout) top_list[i].findViewById(R.id.relative);
            // The view id is the tab index, so the click handler can recover the tab from
            // v.getId(). For example, the "收入" tab has id 3.
            relative[i].setId(i);
            text_tv[i] = (TextView) top_list[i].findViewById(R.id.text_tv);
            bac_iv[i] = (ImageView) top_list[i].findViewById(R.id.bac_iv);
            text_tv[i].setText(title[i]);
            // Only tab 0 starts highlighted, which matches the default fragment shown above.
            if (i==0){
                bac_iv[i].setVisibility(View.VISIBLE);
                DensityUtil.setBackgroundDrawable(relative[i],ContextCompat.getColor(this,R.color.transparent),DensityUtil.dip2px(this,0),DensityUtil.dip2px(this,1),ContextCompat.getColor(this,R.color.login_sm));
            }
            relative[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fm = getSupportFragmentManager();
                    // 开启Fragment事务
                    transaction = fm.beginTransaction();
                    // Every click restyles all tabs. The tapped tab shows bac_iv with the login_sm
                    // colour, and every other tab hides bac_iv and gets app_color.
                    for (int i = 0; i < title.length; i++) {
                        if (v.getId() == i) {
                            bac_iv[i].setVisibility(View.VISIBLE);
                            DensityUtil.setBackgroundDrawable(relative[i],ContextCompat.getColor(RankingListActivity.this,R.color.transparent),DensityUtil.dip2px(RankingListActivity.this,0),DensityUtil.dip2px(RankingListActivity.this,1),ContextCompat.getColor(RankingListActivity.this,R.color.login_sm));
                        }else{
                            bac_iv[i].setVisibility(View.GONE);
                            DensityUtil.setBackgroundDrawable(relative[i],ContextCompat.getColor(RankingListActivity.this,R.color.transparent),DensityUtil.dip2px(RankingListActivity.this,0),DensityUtil.dip2px(RankingListActivity.this,1),ContextCompat.getColor(RankingListActivity.this,R.color.app_color));
                        }
                    }
                    // Trace of a tap on "VIP" (id 5): vip_fragment gets kpi_type "5", the current
                    // fragment is hidden, and vip_fragment is added on first use or shown after
                    // that.
                    switch (v.getId()) {
                        case 0:
                            switchContent(rankingListFragment,transaction);
                            break;
                        case 1:
                            setFragmentValue(private_saving_Fragment,"1");
                            switchContent(private_saving_Fragment,transaction);
                            break;
                        case 2:
                            setFragmentValue(contrary_deposit_fragment,"2");
                            switchContent(contrary_deposit_fragment,transaction);
                            break;
                        case 3:
                            setFragmentValue(income_fragment,"3");
                            switchContent(income_fragment,transaction);
                            break;
                        case 4:
                            setFragmentValue(accounts_fragment,"4");
                            switchContent(accounts_fragment,transaction);
                            break;
                        case 5:
                            setFragmentValue(vip_fragment,"5");
                            switchContent(vip_fragment,transaction);
                            break;
                        case 6:
                            setFragmentValue(basic_management_fragment,"6");
                            switchContent(basic_management_fragment,transaction);
                            break;
                        case 7:
                            setFragmentValue(kpi_fragment,"7");
                            switchContent(kpi_fragment,transaction);
                            break;
                        case 8:
                            setFragmentValue(task_complete_fragment,"8");
                            switchContent(task_complete_fragment,transaction);
                            break;
                    }
                    // 提交数据
                    transaction.commit();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            topLinear.addView(top_list[i],params);
        }

    }

    /**
     * 设置Fragment传入参数
     * @param fragment
     */
    public void setFragmentValue(Fragment fragment,String value) {
        // A fresh Bundle replaces any arguments set on an earlier click, so kpi_type always holds
        // the value passed in.
        Bundle mBundle = new Bundle();
        mBundle.putString("kpi_type", value);
        fragment.setArguments(mBundle);
    }

    /**
     * 设置第一次指示的Framgent
     * @param fragment
     */
    public void setDefaultFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(R.id.fragelayout, fragment);
        this.fragment = fragment;
        // Commits even if the activity state has already been saved, accepting that this add may
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 用于 Fragment 页面切换
     * @param fragment
     */
    public void switchContent(Fragment fragment,
                              FragmentTransaction transaction) {
        // Choosing the fragment already shown is a no-op. Otherwise the target is added on its
        // first visit and only shown later, so it keeps its views and data between switches.
        if (this.fragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(this.fragment)
                        .add(R.id.fragelayout, fragment);
            } else {
                transaction.hide(this.fragment).show(fragment);
            }
            this.fragment = fragment;
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only the back button is handled: it closes the screen.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * 排行榜列表
     * @param pmlistModel
     */
    public void getResultPm(PmlistModel pmlistModel){
        // Ranking list data always goes to the tab 0 fragment, whether or not that tab is showing.
        if (rankingListFragment!=null){
            rankingListFragment.setValue(pmlistModel);
        }
    }
    /**
     * 排行榜列表详情
     * @param data
     */
    public void getBarPm(String kpi_value,String data){
        // Routes detail data by the same codes used for kpi_type: "1" goes to
        // private_saving_Fragment, and so on through "8" to task_complete_fragment. Any other code
        // is ignored.
        switch (kpi_value){
            case "1":
                if (private_saving_Fragment!=null){
                    private_saving_Fragment.setValue(data);
                }
                break;
            case "2":
                if (contrary_deposit_fragment!=null){
                    contrary_deposit_fragment.setValue(data);
                }
                break;
            case "3":
                if (income_fragment!=null){
                    income_fragment.setValue(data);
                }
                break;
            case "4":
                if (accounts_fragment!=null){
                    accounts_fragment.setValue(data);
                }
                break;
            case "5":
                if (vip_fragment!=null){
                    vip_fragment.setValue(data);
                }
                break;
            case "6":
                if (basic_management_fragment!=null){
                    basic_management_fragment.setValue(data);
                }
                break;
            case "7":
                if (kpi_fragment!=null){
                    kpi_fragment.setValue(data);
                }
                break;
            case "8":
                if (task_complete_fragment!=null){
                    task_complete_fragment.setValue(data);
                }
                break;
        }

    }
}
