/*
 * Shows a header for one member, built from getHz_info, above a grid of entries from
 * getResultList. onCreate binds the views, sizes several of them through DensityUtil and sets the
 * title. interfaceRequest then hands this activity and the group_id and module_id intent extras to
 * PresenterModel.getRygwfpResult. getRygwfpResult reveals the hidden parts of the screen, gives
 * the grid a PostAllocationTableAdapter and fills in the photo, job name and name.
 */
package com.bririlin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.PostAllocationTableAdapter;
import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.model.RygwfpResultModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;
import com.viewutil.NoScrollGridView;

public class PostAllocationTableActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.ditu_iv)
    ImageView dituIv;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.user_logo_iv)
    CircleImageView userLogoIv;
    @Bind(R.id.relative)
    RelativeLayout relative;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.user_iv)
    ImageView userIv;
    @Bind(R.id.top_relative)
    RelativeLayout topRelative;
    @Bind(R.id.lable_tv)
    TextView lableTv;
    @Bind(R.id.lable_rl)
    RelativeLayout lableRl;
    @Bind(R.id.content_linear)
    LinearLayout contentLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_allocation_table);
        // Binding has to come after setContentView and before initView, because initView uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    public void interfaceRequest(){
        PresenterModel.getInstance().getRygwfpResult(true,this,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("人员岗位分配");
        DensityUtil.relativeLayoutParams(this, dituIv, 1125, 952, 0);
        gridView.setFocusable(false);
        DensityUtil.setXML(this, 150, topRelative, 160);
        DensityUtil.setXML(this, 150, userIv, 1);
        DensityUtil.setXML(this, 140, userLogoIv, 1);
        DensityUtil.setXML(this, 150, lableRl, 40);
        DensityUtil.setXML(this, 150, relative, 160);

    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    public void getRygwfpResult(RygwfpResultModel rygwfpResultModel){
        // The scroll area, the name and the relative block become visible only when this method
        // runs. Until then they keep the visibility set in the layout.
        scrollView.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        relative.setVisibility(View.VISIBLE);
        // A new adapter is built on every call and replaces any earlier one. The list is handed to
        // it as it stands.
        PostAllocationTableAdapter adapter = new PostAllocationTableAdapter(rygwfpResultModel.getResultList(), this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The picture path from getHz_info is appended to a fixed host prefix. It is loaded into
        // the round logo with the application's shared logo display options.
        ImageLoader.getInstance().displayImage("https://cdn.example" +rygwfpResultModel.getHz_info().getPic_url(), userLogoIv, BaseApplication.getInstance().getOptionsLogo());
        lableTv.setText(rygwfpResultModel.getHz_info().getJob_name());
        nameTv.setText(rygwfpResultModel.getHz_info().getMemname());
        // userIv's background changes to main_top_l_pic only when getIs_self is exactly "1". Any
        // other value keeps the background from the layout.
        if (rygwfpResultModel.getHz_info().getIs_self().equals("1")){
            userIv.setBackgroundResource(R.drawable.main_top_l_pic);
        }

    }
}
