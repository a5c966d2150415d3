/*
 * Lists module results for the stored group and module ids with pull-to-refresh. initView must run
 * before setValue or setValueError, since both use the list view and adapter it creates;
 * onCreateView calls it first and then starts the request.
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

public class ValueFragment extends Fragment {
    MorePageListView listview;
    CurrentResultAdapter adapter;
    /**
     * Empty starting data for the adapter; later results go through adapter.setData rather than
     * this list.
     */
    List<ModuleResultModel.Result> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_listview, null, false);
        initView(view);
        interfaceRequest();
        return view;
    }

    public void interfaceRequest() {
        PresenterModel.getInstance().getModuleResult(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()), SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    public void initView(View view) {
        listview = (MorePageListView) view.findViewById(R.id.listview);
        // Ten density-independent pixels between rows, converted to pixels for this screen.
        listview.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        adapter = new CurrentResultAdapter(getActivity(), list);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Pulling down reissues the same request; load-more is disabled just below.
        listview.setOnRefreshListener(new MorePageListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                interfaceRequest();
            }
        });
        listview.setCanRefresh(true);
        listview.setCanLoadMore(false);
    }

    public void overRefresh() {
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Ends the refresh state before replacing the adapter's rows with the new results, so a
     * response always stops the loading state.
     */
    public void setValue(ModuleResultModel moduleResultModel) {
        overRefresh();
        adapter.setData(moduleResultModel.getResult());
    }

    /**
     * A failed request only ends the refresh state and leaves the rows already shown in place.
     */
    public void setValueError() {
        overRefresh();
    }
}
