/*
 * Shows the sales performance table in a panel that scrolls both ways, requesting it when the view
 * is created for the group and module ids in shared preferences. Each loaded SalePerformModel gets
 * a fresh adapter, so a new result replaces the whole table instead of updating it.
 */
package com.quavovo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.ScrollablePanelAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.SalePerformModel;
import com.library.ScrollablePanel;
import com.bririlin.R;

public class MarketingPerformanceTablesFragment extends Fragment {

    View view;
    ScrollablePanel scrollablePanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_yxyjb, null, false);
        initView();
        interfaceRequest();
        return view;
    }

    /**
     * 初始化控件
     */
    public void initView() {
        scrollablePanel = (ScrollablePanel) view.findViewById(R.id.scrollable_panel);
    }

    /**
     * 从网络加载数据
     */
    public void interfaceRequest() {
        // No refresh listener is set on this screen, so the table loads only when the view is
        // created.
        PresenterModel.getInstance().getSalePerform(true, getActivity(), SPFUtile.getSharePreferensFinals("group_id", getActivity()),SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    //请求成功
    public void setValue(SalePerformModel model) {
        ScrollablePanelAdapter adapter = new ScrollablePanelAdapter();
        fillAdapter(adapter,model);
        // The adapter is filled before it is attached to the panel.
        scrollablePanel.setPanelAdapter(adapter);
    }

    /**
     * 把返回的数据填充到表格适配器
     */
    private void fillAdapter(ScrollablePanelAdapter adapter, SalePerformModel model) {
        // valuelist supplies both the row headers and the cell data, and fieldlist supplies the
        // column headers.
        adapter.setRoomInfoList(model.getValuelist());
        adapter.setDateInfoList(model.getFieldlist());
        adapter.setOrdersList(model.getValuelist());
    }
}
