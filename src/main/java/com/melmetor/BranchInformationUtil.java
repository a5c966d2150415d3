/*
 * Builds a panel for a branch screen: it inflates a layout, binds its views and connects a picture
 * grid and a round list to adapters that share the list fields below. Callers build it with an
 * Activity context, add getView() to their screen and then call setValues with a GroupIndexModel
 * to fill it. Clicks on the grid, the blackboard panel and the icon start other activities. Clicks
 * in the round list open either a dialog or a ranking screen, chosen by status strings.
 */
package com.melmetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.BlackBoardPicAdapter;
import com.adapter.RoundListAdapter;
import com.app.httputil.SPFUtile;
import com.app.model.GroupIndexModel;
import com.bririlin.CultureWallActivity;
import com.bririlin.LSCEDActivity;
import com.bririlin.R;
import com.bririlin.RankingListActivity;
import com.util.AlertDialogGuideBase;
import com.util.AlertDialogLunBase;
import com.util.DensityUtil;
import com.viewutil.NoScrollGridView;
import com.viewutil.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BranchInformationUtil {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.blackboard_linear)
    LinearLayout blackboardLinear;
    @Bind(R.id.listview)
    NoScrollListView listview;
    @Bind(R.id.icon_iv)
    ImageView iconIv;


    /**
     * Stays empty until setValues runs, so clicks before then pass an empty group_id.
     */
    String group_id = "";
    /**
     * Shared with adapter_black. setValues refills this list in place with exactly three entries.
     */
    List<GroupIndexModel.Group_wall> group_wallList = new ArrayList<GroupIndexModel.Group_wall>();
    /**
     * setValues replaces this list. The round-list click handlers read the field at click time, so
     * they index into the newest list.
     */
    List<GroupIndexModel.Group_round_status> group_round_statuses = new ArrayList<>();

    RoundListAdapter roundListAdapter;
    BlackBoardPicAdapter adapter_black;


    Context context;
    View view;

    String lsced_status = "";

    /**
     * context is cast to Activity for startActivityForResult, so it must be an Activity. Views are
     * bound before initView because initView uses them.
     */
    public BranchInformationUtil(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_branch_information_util, null);
        ButterKnife.bind(this, view);
        initView();
    }

    public View getView() {
        return view;
    }

    public void initView() {
        gridView.setFocusable(false);
        adapter_black = new BlackBoardPicAdapter(group_wallList, context);
        gridView.setAdapter(adapter_black);
        adapter_black.notifyDataSetChanged();
        // Every grid cell opens the same culture-wall screen as the blackboard panel. The position
        // is not used.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, CultureWallActivity.class);
                intent.putExtra("group_id", group_id);
                ((Activity) context).startActivityForResult(intent, 1);
            }
        });

        ViewGroup.LayoutParams layoutParams = blackboardLinear.getLayoutParams();
        // The height is 70dp plus a value that DensityUtil.getViewHeight computes from the given
        // arguments.
        layoutParams.height = DensityUtil.dip2px(context, 70) + DensityUtil.getViewHeight(context, 122, 100, DensityUtil.dip2px(context, 80), 3);

        blackboardLinear.setLayoutParams(layoutParams);
        roundListAdapter = new RoundListAdapter(group_round_statuses, context, new RoundListAdapter.OnLeftImageviewClick() {
            @Override
            public void setOnLeftImageviewClick(int i, ImageView view) {
                // A module status of "0" does nothing. Any other value opens the dialog for that
                // round's module ids.
                if (group_round_statuses.get(i).getModule_status().equals("0")) {
                    //未开启
                } else {
                    new AlertDialogLunBase(context).initView(group_id, group_round_statuses.get(i)
                            .getBase_module_id(), group_round_statuses.get(i).getModule_id());
                }
            }
        }, new RoundListAdapter.OnRightImageviewClick() {
            @Override
            public void setOnRightImageviewClick(int i, ImageView view) {
                // Only a result status of "1" opens the ranking screen. group_id and module_id are
                // saved to shared preferences before the activity starts, while base_module_id
                // goes as an intent extra.
                if (group_round_statuses.get(i).getResult_status().equals("1")) {
                    Intent intent = new Intent(context, RankingListActivity.class);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("group_id", group_id);
                    intent.putExtra("base_module_id", group_round_statuses.get(i)
                            .getBase_module_id());
                    map.put("module_id", group_round_statuses.get(i).getModule_id());

                    SPFUtile.saveSharePreferensFinals(map, context);

                    context.startActivity(intent);
                }

            }
        });
        listview.setAdapter(roundListAdapter);
        roundListAdapter.notifyDataSetChanged();
    }

    /**
     * Call this after construction. It sets the fields that the click handlers read later.
     */
    public void setValues(GroupIndexModel model) {

        this.group_id = model.group_id;
        lsced_status = model.getLsced_status();

        if (!TextUtils.isEmpty(model.getGroup_decla())){
            titleTv.setText(model.getGroup_decla());
        }else {
            titleTv.setText("布置支行文化墙");
        }
        group_wallList.clear();
        // The list is padded or cut to three walls. With one wall in the model, it holds that wall
        // plus two placeholders with an empty pic_address. With five walls, only the first three
        // are kept.
        for (int i = 0; i < 3; i++) {
            if (model.getGroup_wall().size() >= i + 1) {
                group_wallList.add(model.getGroup_wall().get(i));
            } else {
                GroupIndexModel                  model1          = new GroupIndexModel();
                GroupIndexModel.Group_wall group_wall = model1.new Group_wall();
                group_wall.setPic_address("");
                group_wallList.add(group_wall);
            }
        }

        adapter_black.setData(group_wallList);

        group_round_statuses = model.getGroup_round_status_all();
        roundListAdapter.setData(group_round_statuses);
        // The icon is hidden when the model has no rounds. Its image depends on lsced_status,
        // which also decides in onViewClicked whether a click opens LSCEDActivity.
        if (group_round_statuses.size() <= 0) {
            iconIv.setVisibility(View.GONE);
        } else {
            iconIv.setVisibility(View.VISIBLE);
        }
        if (lsced_status.equals("1")) {
            iconIv.setBackgroundResource(R.mipmap.lsced_pic);
        } else {
            iconIv.setBackgroundResource(R.mipmap.lsced_p_pic);
        }
        // The guide dialog appears on every setValues call until a non-empty value is stored under
        // "home_guide".
        if (TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("home_guide", context))) {
            new AlertDialogGuideBase(context).initView();
        }
    }

    @OnClick({R.id.blackboard_linear, R.id.icon_iv})
    public void onViewClicked(View view) {
        // The icon only reacts when lsced_status is "1". The blackboard panel always opens the
        // culture wall with request code 1.
        switch (view.getId()) {
            case R.id.blackboard_linear:
                Intent intent = new Intent(context, CultureWallActivity.class);
                intent.putExtra("group_id", group_id);
                ((Activity) context).startActivityForResult(intent, 1);
                break;
            case R.id.icon_iv:
                if (lsced_status.equals("1")) {
                    Intent intent1 = new Intent(context, LSCEDActivity.class);
                    context.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 设置title
     * @param text
     */
    public void setTitle(String text){
        // TextUtils.isEmpty treats null and "" alike, so both show the fixed prompt.
        if (TextUtils.isEmpty(text)){
            titleTv.setText("点击设置口号");
        }else{
            titleTv.setText(text);
        }

    }

}
