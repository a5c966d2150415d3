/*
 * Shows personnel ability values as a pull-to-refresh list whose rows are driven by an
 * AbilityModel that holds human and manager entries. The adapter receives both the model and a
 * list of placeholder strings. The first request is sent from onCreateView and again on each pull,
 * using the group and module ids in shared preferences. A loaded model rebuilds the placeholders
 * and passes both to the adapter, while a failure only stops the refresh.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.adapter.PersonnelCapabilityValueAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.AbilityModel;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.MorePageListView;

import java.util.ArrayList;
import java.util.List;

public class PersonnelCapabilityValueFragment extends Fragment {

    PersonnelCapabilityValueAdapter adapter;
    MorePageListView listview;
    /**
     * Holds only empty placeholder strings, one for each human and each manager entry of the
     * loaded model.
     */
    List<String> list = new ArrayList<>();
    AbilityModel abilityModel = new AbilityModel();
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
        PresenterModel.getInstance().getAbility(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()),SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    /**
     * 初始化
     */
    public void initView(View view) {
        listview = (MorePageListView) view.findViewById(R.id.listview);
        listview.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        adapter = new PersonnelCapabilityValueAdapter(abilityModel,getActivity(), list);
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
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //请求成功
    public void setValue(AbilityModel abilityModel) {
        overRefresh();
        // The list is cleared first so that repeated refreshes do not pile up rows: 3 human and 2
        // manager entries give exactly 5 placeholders.
        list.clear();
        for (int i = 0; i <abilityModel.getHuman().size()+abilityModel.getManager().size(); i++) {
            list.add("");
        }
        // The field is replaced as well as passed to setData, so it matches the data the adapter
        // shows.
        this.abilityModel = abilityModel;
        adapter.setData(list,abilityModel);
    }

    //请求失败
    public void setValueError() {
        overRefresh();
    }
}
