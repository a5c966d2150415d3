/*
 * Shows a pull-to-refresh list of customer structure records for the group and module ids stored
 * in shared preferences. onCreateView builds the list with an adapter over an initially empty list
 * and sends the first request at once, and each pull sends it again. setValue passes the loaded
 * records to the adapter, while setValueError only stops the refresh indicator, so a failed pull
 * keeps the rows already shown.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.adapter.CustomerStructureAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.CurrentRecordModel;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.MorePageListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerStructureFragment extends Fragment {

    CustomerStructureAdapter adapter;
    MorePageListView listview;
    /**
     * Starts empty and is the list the adapter is built on; loaded records are passed to the
     * adapter through setData, not added here.
     */
    List<CurrentRecordModel.Result> list = new ArrayList<>();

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
        // Both ids are read from shared preferences on every call, so a changed group or module is
        // picked up by the next pull.
        PresenterModel.getInstance().getKHJG(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()), SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    /**
     * 初始化
     */
    public void initView(View view) {
        listview = (MorePageListView) view.findViewById(R.id.listview);
        listview.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        adapter = new CustomerStructureAdapter(getActivity(), list);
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
        // Data comes in one page, so only pull-to-refresh is enabled.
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
    public void setValue(CurrentRecordModel model) {
        overRefresh();
        adapter.setData(model.getData());
    }

    //请求失败
    public void setValueError() {
        overRefresh();
    }

}
