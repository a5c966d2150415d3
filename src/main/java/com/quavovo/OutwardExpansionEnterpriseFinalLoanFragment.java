/*
 * Lists the loan records returned for the stored group and module ids in a pull-to-refresh list
 * with no gap between rows. The adapter is created over the result of an empty ZZDKModel, the
 * first request goes out in onCreateView, and each pull sends it again. A loaded model replaces
 * the zzdkModel field and its result list is passed to the adapter, while a failed request only
 * ends the refresh.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.adapter.ZZDKAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.ZZDKModel;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.MorePageListView;

public class OutwardExpansionEnterpriseFinalLoanFragment extends Fragment {

    ZZDKAdapter adapter;
    MorePageListView listview;
    /**
     * Gives the adapter its starting data before any response arrives; setValue later swaps this
     * field for the loaded model.
     */
    ZZDKModel zzdkModel = new ZZDKModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_listview, null, false);
        initView(contentView);
        interfaceRequest();
        return contentView;
    }

    /**
     * 加载网络
     */
    public void interfaceRequest() {
        PresenterModel.getInstance().getZZDK(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()), SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    /**
     * 初始化
     */
    public void initView(View view) {
        listview = (MorePageListView) view.findViewById(R.id.listview);
        // A 0dp divider leaves no spacing between rows, unlike the 10dp used by the other list
        // screens.
        listview.setDividerHeight(DensityUtil.dip2px(getActivity(), 0));
        adapter = new ZZDKAdapter(zzdkModel.getResult(), getActivity());
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listview.setOnRefreshListener(new MorePageListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新监听。可以在这里请求网络。不过现在不需要数据分页
                interfaceRequest();
            }
        });
        //不加载更多
        listview.setCanRefresh(true);
        // Results come in a single page, so load more stays off.
        listview.setCanLoadMore(false);
    }

    /**
     * 停止刷新
     */
    public void overRefresh() {
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //请求成功
    public void setValue(ZZDKModel model) {
        overRefresh();
        this.zzdkModel = model;
        adapter.setData(model.getResult());
    }

    //请求失败
    public void setValueError() {
        overRefresh();
    }
}
