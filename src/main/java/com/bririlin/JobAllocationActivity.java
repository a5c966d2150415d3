/*
 * Shows one row per member returned by the page request, lets the user pick a job for each member
 * from a grid, and submits all choices in a single save call. onCreate binds views and starts the
 * request through PresenterModel; getRygwfpPage, saveRygwfp and saveRygwfpError are the result
 * handlers for the page query and the save. The parallel view arrays and hashMapList are all
 * indexed by member position, and each row's grid and header carry that position as their view id,
 * so shared listeners can find their row from the clicked view alone.
 */
package com.bririlin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.ChooseJobsAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.RygwfpPageModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;
import com.viewutil.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobAllocationActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.linear)
    LinearLayout linear;
    /**
     * These arrays stay null until getRygwfpPage sizes them to the member count, so element i
     * always belongs to member i.
     */
    NoScrollGridView[] gridView;
    TextView[] user_name_tv;
    CircleImageView[] user_logo_iv;
    RelativeLayout[] relative;
    TextView[] text_tv;
    ImageView[] logo_iv;
    RelativeLayout[] logo_relavite;
    RelativeLayout[] rl;
    View[] view;
    /**
     * Holds one single-entry map per member, in member order, keyed by the index as a string; the
     * value is empty until a job is preset or chosen, then memberId_cjId.
     */
    List<HashMap<String, String>> hashMapList = new ArrayList<>();

    /**
     * Starts empty and is replaced by the model passed to getRygwfpPage, which the listeners and
     * the submit check then read.
     */
    RygwfpPageModel rygwfpPageModel = new RygwfpPageModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_allocation);
        // Binding must come before initView, because initView writes to the injected titleTv.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    /**
     * 查询权限岗位分配页面初始化
     */
    public void interfaceRequest() {
        // The group and module ids come from the launching intent's extras and are sent again
        // unchanged on save.
        PresenterModel.getInstance().getRygwfpPage(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    /**
     * 初始化界面
     */
    public void initView() {
        titleTv.setText("员工就职");
    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // text_tv only receives text when a job is preset or picked, so any member without
                // a job stops the submit with a toast before any request is made.
                for (int i = 0; i < rygwfpPageModel.getMemberList().size(); i++) {
                    if (TextUtils.isEmpty(text_tv[i].getText().toString())) {
                        Toast.makeText(this, "员工岗位不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Joins the values with commas and appends the last one alone to avoid a trailing
                // comma; entries {0:"11_5"} and {1:"12_7"} give "11_5,12_7".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < hashMapList.size(); i++) {
                    if (i == hashMapList.size() - 1) {
                        // The lookup key "" + i matches because entry i was always stored under
                        // its own index.
                        builder.append(hashMapList.get(i).get("" + i));
                    } else {
                        builder.append(hashMapList.get(i).get("" + i) + ",");
                    }
                }
                PresenterModel.getInstance().saveRygwfp(true, this, getIntent().getStringExtra("group_id"), builder.toString(), getIntent().getStringExtra("module_id"));
                break;
        }
    }

    /**
     * 查询权限岗位分配页面成功返回
     */
    public void getRygwfpPage(final RygwfpPageModel rygwfpPageModel) {
        scrollview.setVisibility(View.VISIBLE);
        submitTv.setVisibility(View.VISIBLE);
        this.rygwfpPageModel = rygwfpPageModel;
        view = new View[rygwfpPageModel.getMemberList().size()];
        gridView = new NoScrollGridView[rygwfpPageModel.getMemberList().size()];
        user_name_tv = new TextView[rygwfpPageModel.getMemberList().size()];
        user_logo_iv = new CircleImageView[rygwfpPageModel.getMemberList().size()];
        relative = new RelativeLayout[rygwfpPageModel.getMemberList().size()];
        text_tv = new TextView[rygwfpPageModel.getMemberList().size()];
        logo_iv = new ImageView[rygwfpPageModel.getMemberList().size()];
        logo_relavite = new RelativeLayout[rygwfpPageModel.getMemberList().size()];
        rl = new RelativeLayout[rygwfpPageModel.getMemberList().size()];
        // Clearing restarts the list at index 0 so it lines up with the rows built below.
        hashMapList.clear();
        for (int i = 0; i < rygwfpPageModel.getMemberList().size(); i++) {
            view[i] = LayoutInflater.from(this).inflate(R.layout.activity_job_allocation_item, null);
            user_name_tv[i] = view[i].findViewById(R.id.user_name_tv);
            user_logo_iv[i] = view[i].findViewById(R.id.user_logo_iv);
            relative[i] = view[i].findViewById(R.id.relative);
            rl[i] = view[i].findViewById(R.id.rl);
            text_tv[i] = view[i].findViewById(R.id.text_tv);
            logo_iv[i] = view[i].findViewById(R.id.logo_iv);
            logo_relavite[i] = view[i].findViewById(R.id.logo_relavite);
            gridView[i] = view[i].findViewById(R.id.gridView_no);
            // 以下标作为 id，供点击回调定位对应成员
            gridView[i].setId(i);
            // The header gets the same index as its grid, so its click listener can toggle the
            // matching grid.
            rl[i].setId(i);
            HashMap<String, String> hashMap = new HashMap<>();
            // A placeholder must exist at index i before later set calls can replace it.
            hashMap.put(i + "", "");
            hashMapList.add(hashMap);
            DensityUtil.setXML(this, 80, logo_relavite[i], 1);
            DensityUtil.setXML(this, 80, logo_iv[i], 1);
            DensityUtil.setXML(this, 70, user_logo_iv[i], 1);
            DensityUtil.setXML(this, 195, text_tv[i], 52);
            DensityUtil.setXML(this, 210, relative[i], 52);
            user_name_tv[i].setText(rygwfpPageModel.getMemberList().get(i).getMemname());
            ImageLoader.getInstance().displayImage("https://images.example" + rygwfpPageModel.getMemberList().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());
            // The adapter receives the member's current cj_id and job list.
            final ChooseJobsAdapter adapter = new ChooseJobsAdapter(rygwfpPageModel.getMemberList().get(i).getCj_id(), rygwfpPageModel.getMemberList().get(i).getJobsList(), this);
            // An empty cj_id means no job yet, so the grid stays open; otherwise the grid
            // collapses, the job card is shown and hashMapList is pre-filled so an unchanged
            // member is still submitted.
            if (TextUtils.isEmpty(rygwfpPageModel.getMemberList().get(i).getCj_id())) {
                gridView[i].setVisibility(View.VISIBLE);
            } else {
                gridView[i].setVisibility(View.GONE);
                relative[i].setVisibility(View.VISIBLE);
                HashMap<String, String> presetMap = new HashMap<>();
                presetMap.put(gridView[i].getId() + "", rygwfpPageModel.getMemberList().get(i).getMember_id() + "_" + rygwfpPageModel.getMemberList().get(i).getCj_id());
                // gridView[i].getId() equals i here, since the id was set from the loop index
                // above.
                hashMapList.set(gridView[i].getId(), presetMap);
                text_tv[i].setText(rygwfpPageModel.getMemberList().get(i).getJob_name());
                // Label "2" picks one card background, "3" or "4" another, and any other label the
                // default.
                if (rygwfpPageModel.getMemberList().get(i).getJob_label().equals("2")) {
                    relative[i].setBackgroundResource(R.mipmap.yyzg_pic);
                } else if (rygwfpPageModel.getMemberList().get(i).getJob_label().equals("3") || rygwfpPageModel.getMemberList().get(i).getJob_label().equals("4")) {
                    relative[i].setBackgroundResource(R.mipmap.vice_president_pic);
                } else {
                    relative[i].setBackgroundResource(R.mipmap.gwgp_pic);
                }
            }
            gridView[i].setAdapter(adapter);
            gridView[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // parent.getId() is the row index; tapping job 2 in row 1 stores row 1's
                    // member_id plus that job's cj_id at index 1, hides the grid and shows the
                    // card.
                    relative[parent.getId()].setVisibility(View.VISIBLE);
                    gridView[parent.getId()].setVisibility(View.GONE);
                    HashMap<String, String> chosenMap = new HashMap<>();
                    chosenMap.put(parent.getId() + "", rygwfpPageModel.getMemberList().get(parent.getId()).getMember_id() + "_" + rygwfpPageModel.getMemberList().get(parent.getId()).getJobsList().get(position).getCj_id());
                    hashMapList.set(parent.getId(), chosenMap);
                    text_tv[parent.getId()].setText(rygwfpPageModel.getMemberList().get(parent.getId()).getJobsList().get(position).getJob_name());
                    // Tells this row's adapter which position was picked.
                    adapter.setPosition(position);
                    if (rygwfpPageModel.getMemberList().get(parent.getId()).getJobsList().get(position).getJob_label().equals("2")) {
                        relative[parent.getId()].setBackgroundResource(R.mipmap.yyzg_pic);
                    } else if (rygwfpPageModel.getMemberList().get(parent.getId()).getJobsList().get(position).getJob_label().equals("3") || rygwfpPageModel.getMemberList().get(parent.getId()).getJobsList().get(position).getJob_label().equals("4")) {
                        relative[parent.getId()].setBackgroundResource(R.mipmap.vice_president_pic);
                    } else {
                        relative[parent.getId()].setBackgroundResource(R.mipmap.gwgp_pic);
                    }
                }
            });
            rl[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only VISIBLE and GONE are ever set on the grids, so each header tap flips
                    // between the two.
                    if (gridView[v.getId()].getVisibility() == View.VISIBLE) {
                        gridView[v.getId()].setVisibility(View.GONE);
                    } else if (gridView[v.getId()].getVisibility() == View.GONE) {
                        gridView[v.getId()].setVisibility(View.VISIBLE);
                    }
                }
            });
            adapter.notifyDataSetChanged();
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row is appended full width with its own wrapped height, in member order.
            linear.addView(view[i], linearParams);
        }
    }

    /**
     * 员工岗位分配信息保存成功返回
     */
    public void saveRygwfp() {
        // Sends the "notice_round_list" action so any receiver registered for it can react, then
        // closes this screen.
        sendBroadcast(new Intent("notice_round_list"));
        finish();
    }

    /**
     * 员工岗位分配信息保存失败返回
     */
    public void saveRygwfpError(String msg) {
        // On failure the activity stays open with the choices intact so the user can submit again.
        showNoticeDialog(msg);
    }

    /**
     * 提示对话框
     */
    private void showNoticeDialog(String msg) {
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
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consuming the first back press, together with setCanceledOnTouchOutside(false),
                // leaves the OK button to close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
