/*
 * Shows a ranking as a podium of three slots plus a scrolling list for the remaining entries.
 * onCreateView inflates the layout, binds the views and starts a request through the
 * PresenterModel singleton, keyed by the stored module id. setValue fills slots one to three from
 * the first entries of a PmlistModel, gives unused podium slots alternate images, and hands every
 * entry after the third to a RankingListAdapter. The bound views exist only between onCreateView
 * and onDestroyView, so setValue must be called in that window.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adapter.RankingListAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.PmlistModel;
import com.bririlin.R;

public class RankingListFragment extends Fragment {

    @Bind(R.id.one_top_iv)
    ImageView oneTopIv;
    @Bind(R.id.one_count_tv)
    TextView oneCountTv;
    @Bind(R.id.one_rl)
    RelativeLayout oneRl;
    @Bind(R.id.one_bottom_iv)
    ImageView oneBottomIv;
    @Bind(R.id.one_name_tv)
    TextView oneNameTv;
    @Bind(R.id.two_top_iv)
    ImageView twoTopIv;
    @Bind(R.id.two_count_tv)
    TextView twoCountTv;
    @Bind(R.id.two_rl)
    RelativeLayout twoRl;
    @Bind(R.id.two_bottom_iv)
    ImageView twoBottomIv;
    @Bind(R.id.two_name_tv)
    TextView twoNameTv;
    @Bind(R.id.three_top_iv)
    ImageView threeTopIv;
    @Bind(R.id.three_count_tv)
    TextView threeCountTv;
    @Bind(R.id.three_rl)
    RelativeLayout threeRl;
    @Bind(R.id.three_bottom_iv)
    ImageView threeBottomIv;
    @Bind(R.id.three_name_tv)
    TextView threeNameTv;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.listview)
    ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ranking_list, null, false);
        ButterKnife.bind(this, view);
        interfaceRequest();
        return view;
    }

    public void interfaceRequest() {
        // module_id comes from shared preferences; this method only starts the request and does
        // not receive its result.
        PresenterModel.getInstance().getResultPm(true, getActivity(), SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setValue(PmlistModel pm) {
        // Branches on the entry count: one entry fills slot one and gives slots two and three
        // their alternate images; two entries fill slots one and two and give slot three its
        // alternate images.
        if (pm.getPmlist().size() == 1) {
            oneCountTv.setText(pm.getPmlist().get(0).getTotal_score());
            oneNameTv.setText(pm.getPmlist().get(0).getGroup_name());
            twoTopIv.setBackgroundResource(R.mipmap.two_list_h_pic);
            threeTopIv.setBackgroundResource(R.mipmap.three_list_h_pic);
            twoBottomIv.setBackgroundResource(R.mipmap.two_bottom_h_pic);
            threeBottomIv.setBackgroundResource(R.mipmap.three_bottom_h_pic);
        } else if (pm.getPmlist().size() == 2) {
            oneCountTv.setText(pm.getPmlist().get(0).getTotal_score());
            oneNameTv.setText(pm.getPmlist().get(0).getGroup_name());
            twoCountTv.setText(pm.getPmlist().get(1).getTotal_score());
            twoNameTv.setText(pm.getPmlist().get(1).getGroup_name());
            threeTopIv.setBackgroundResource(R.mipmap.three_list_h_pic);
            threeBottomIv.setBackgroundResource(R.mipmap.three_bottom_h_pic);
        } else if (pm.getPmlist().size() >= 2) {
            oneCountTv.setText(pm.getPmlist().get(0).getTotal_score());
            oneNameTv.setText(pm.getPmlist().get(0).getGroup_name());
            twoCountTv.setText(pm.getPmlist().get(1).getTotal_score());
            twoNameTv.setText(pm.getPmlist().get(1).getGroup_name());
            threeCountTv.setText(pm.getPmlist().get(2).getTotal_score());
            threeNameTv.setText(pm.getPmlist().get(2).getGroup_name());
        }
        // Shown whatever the count, including an empty list.
        linear.setVisibility(View.VISIBLE);
        if (pm.getPmlist().size() > 3) {
            // the top three are shown above; the list shows the rest
            pm.getPmlist().remove(0);
            // Removing index 0 three times drops entries 0 to 2 from the model's own list, so with
            // five entries the adapter receives the original fourth and fifth; with three or fewer
            // no adapter is set here.
            pm.getPmlist().remove(0);
            pm.getPmlist().remove(0);
            RankingListAdapter adapter = new RankingListAdapter(pm.getPmlist(), getActivity());
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
