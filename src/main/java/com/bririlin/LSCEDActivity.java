/*
 * Shows a ranking screen: onCreate inflates the layout, binds the views, sets the fixed title and
 * requests data through PresenterModel, passing the activity itself. getLSCED then lays out a
 * loaded model. The first two ranking entries go into the two and three header slots, any further
 * entries fill the first list, and the model's list fills the second. The back image finishes the
 * activity.
 */
package com.bririlin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.RankingListOneAdapter;
import com.adapter.RankingListTwoAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.LSCEDModel;
import com.viewutil.NoScrollListView;

public class LSCEDActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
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
    NoScrollListView listview;
    @Bind(R.id.listview_two)
    NoScrollListView listviewTwo;
    @Bind(R.id.ts_tv)
    TextView tsTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsced_list);
        // Binding must come before initView, since titleTv and the other fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
        // The true flag is forwarded as isLoad unchanged; its effect is decided inside
        // PresenterModel.
        interfaceRequest(true);
    }

    public void interfaceRequest(boolean isLoad) {
        PresenterModel.getInstance().getLSCED(isLoad, LSCEDActivity.this);
    }

    public void initView() {
        titleTv.setText("罗斯柴尔德奖");
    }

    /**
     * Chooses the header by ranking size. With no entries, both slots get placeholder images. With
     * one, entry 0 fills the two slot and the three slot gets only its bottom image. With two or
     * more, entries 0 and 1 fill the two and three slots.
     */
    public void getLSCED(LSCEDModel lscedModel) {
        linear.setVisibility(View.VISIBLE);
        if (lscedModel.getRanking().size() == 0) {
            twoTopIv.setBackgroundResource(R.mipmap.one_list_h_pic);
            threeTopIv.setBackgroundResource(R.mipmap.two_list_h_pic);
            twoBottomIv.setBackgroundResource(R.mipmap.two_bottom_h_pic);
            threeBottomIv.setBackgroundResource(R.mipmap.three_bottom_h_pic);
        } else if (lscedModel.getRanking().size() == 1) {
            twoCountTv.setText(lscedModel.getRanking().get(0).getTotal_score());
            twoNameTv.setText(lscedModel.getRanking().get(0).getGroup_name());
            twoBottomIv.setBackgroundResource(R.mipmap.two_bottom_h_pic);
            threeBottomIv.setBackgroundResource(R.mipmap.three_bottom_h_pic);
        } else if (lscedModel.getRanking().size() >= 2) {
            twoCountTv.setText(lscedModel.getRanking().get(0).getTotal_score());
            twoNameTv.setText(lscedModel.getRanking().get(0).getGroup_name());
            threeCountTv.setText(lscedModel.getRanking().get(1).getTotal_score());
            threeNameTv.setText(lscedModel.getRanking().get(1).getGroup_name());
        }
        linear.setVisibility(View.VISIBLE);
        tsTv.setVisibility(View.VISIBLE);
        tsTv.setText(lscedModel.getRemark());
        // Removing index 0 twice drops the two entries already shown in the header, because the
        // second removal hits what was index 1. For 5 entries the adapter receives the last 3, and
        // with exactly 2 no adapter is set. This changes the model's own ranking list.
        if (lscedModel.getRanking().size() > 2) {
            lscedModel.getRanking().remove(0);
            lscedModel.getRanking().remove(0);
            RankingListOneAdapter rankingListOneAdapter = new RankingListOneAdapter(lscedModel.getRanking(), this);
            listview.setAdapter(rankingListOneAdapter);
            rankingListOneAdapter.notifyDataSetChanged();
        }
        // An empty list leaves listviewTwo without a new adapter, so it keeps whatever it showed
        // before.
        if (lscedModel.getList().size() > 0) {
            RankingListTwoAdapter rankingListTwoAdapter = new RankingListTwoAdapter(lscedModel.getList(), this);
            listviewTwo.setAdapter(rankingListTwoAdapter);
            rankingListTwoAdapter.notifyDataSetChanged();
        }

    }
    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
