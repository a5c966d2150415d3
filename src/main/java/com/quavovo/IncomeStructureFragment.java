/*
 * Lists income structure results in a pull-to-refresh list and reloads them from the network for
 * the group and module ids kept in shared preferences. The view and adapter are set up first, then
 * the first request is sent before the view is returned, and pulling down sends the same request
 * again. A loaded ModuleResultModel replaces the adapter's rows with its result list, while a
 * failed request leaves the rows as they are and only ends the refresh.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.adapter.CurrentResultAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.ModuleResultModel;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.MorePageListView;

import java.util.ArrayList;
import java.util.List;

public class IncomeStructureFragment extends Fragment {

    CurrentResultAdapter adapter;
    MorePageListView listview;
    List<ModuleResultModel.Result> list = new ArrayList<>();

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
        PresenterModel.getInstance().getSRJG(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()),SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    /**
     * 初始化
     */
    public void initView(View view){
        listview = (MorePageListView) view.findViewById(R.id.listview);
        // 10dp is converted to pixels for the current screen density and used as the gap between
        // rows.
        listview.setDividerHeight(DensityUtil.dip2px(getActivity(),  10));
        adapter = new CurrentResultAdapter(getActivity(), list);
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
        listview.setCanLoadMore(false);
    }

    /**
     * 停止刷新
     */
    public void overRefresh() {
        // Ends both the refresh state and the load-more state of the list, whichever one is
        // showing.
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //请求成功
    public void setValue(ModuleResultModel model) {
        overRefresh();
        // Rows come from getResult here, where the customer structure screen uses getData.
        adapter.setData(model.getResult());
    }

    //请求失败
    public void setValueError() {
        overRefresh();
    }

}
