/*
 * Shows a team panel made of a button, whose action depends on a show-button code, and a grid of
 * groups, each of which opens a branch information screen. The constructor inflates the layout,
 * binds the views and calls initView, which attaches the adapter and the grid click handler.
 * setValues and setShowBtn later change the shared indexModel, and both click handlers read that
 * field at tap time, so taps follow the latest model.
 */
package com.melmetor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.AddTeamAdapter;
import com.app.model.IndexModel;
import com.bririlin.BranchHomeActivity;
import com.bririlin.BranchInformationActivity;
import com.bririlin.CreatTeamActivity;
import com.bririlin.R;
import com.viewutil.NoScrollGridView;

public class JoinTeamUtil {
    View view;

    @Bind(R.id.creat_myteam_tv)
    TextView creatMyteamTv;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.add_team_tv)
    TextView addTeamTv;
    /**
     * An empty model lets initView build the adapter before setValues supplies data.
     */
    IndexModel indexModel = new IndexModel();

    AddTeamAdapter adapter;
    @Bind(R.id.relative)
    RelativeLayout relative;

    Context context;

    public JoinTeamUtil(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_join_team_util, null);
        ButterKnife.bind(this, view);

        initView();
    }

    public View getView() {
        return view;
    }


    public void initView() {
        gridView.setFocusable(false);
        adapter = new AddTeamAdapter(indexModel.getGroupList(), context);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context, BranchInformationActivity.class);
                intent.putExtra("type", "1");
                // The group id comes from the current indexModel, which setValues may have
                // replaced after the adapter was built.
                intent.putExtra("group_id",indexModel.getGroupList().get(position).getGroup_id());
                context.startActivity(intent);
            }
        });
    }

    public void setValues(IndexModel indexModel) {
        creatMyteamTv.setText(indexModel.getZtms());
        this.indexModel = indexModel;
        if (adapter != null) {
            adapter.setData(indexModel.getGroupList());
        }
        // The grid section shows only when there is at least one group; an empty list hides it
        // with GONE so it takes no space.
        if (indexModel.getGroupList().size() > 0) {
            relative.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.GONE);
        }

        if (indexModel.getShowbtn().equals("2")) {
            creatMyteamTv.setText(indexModel.getZtms());
        }
        // Code "3" also swaps in the grey button background; getShowbtn must be non-null for these
        // checks.
        if (indexModel.getShowbtn().equals("3")) {
            creatMyteamTv.setText(indexModel.getZtms());
            creatMyteamTv.setBackgroundResource(R.mipmap.hui_bac_button_pic);
        }
    }

    @OnClick(R.id.creat_myteam_tv)
    public void onViewClicked() {
        // Code "1" opens team creation, "2" opens the branch home for the stored group id, and any
        // other code, such as "3", does nothing.
        if (indexModel.getShowbtn().equals("1")) {
            Intent intent = new Intent(context, CreatTeamActivity.class);
            context.startActivity(intent);
        } else if (indexModel.getShowbtn().equals("2")) {
            Intent intent = new Intent(context, BranchHomeActivity.class);
            intent.putExtra("group_id", indexModel.getGroup_id());
            context.startActivity(intent);
        }


    }

    /**
     * Changes only the show-button code and group id of the current model, so the next tap on the
     * button follows them; text is applied only for codes "2" and "3".
     */
    public void setShowBtn(String text, String showbtn, String groupid) {
        indexModel.setShowbtn(showbtn);
        indexModel.setGroup_id(groupid);
        if (showbtn.equals("2")) {
            creatMyteamTv.setText(text);
        }
        if (showbtn.equals("3")) {
            creatMyteamTv.setText(text);
            creatMyteamTv.setBackgroundResource(R.mipmap.hui_bac_button_pic);
        }
    }
}
