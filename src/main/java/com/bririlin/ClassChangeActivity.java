/*
 * Lists classes one page at a time and saves the class the user picks. onCreate sets up the list
 * and requests page 1. getClassList merges each returned page into list: refresh sets page back to
 * 1 and load-more increments it before requesting. Tapping a row stores its class_id in shared
 * preferences, sets result 1 and closes the screen.
 */
package com.bririlin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.ClassChangeAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.ClassListModel;
import com.viewutil.MorePageListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassChangeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    List<ClassListModel.ClassList> list = new ArrayList<>();
    ClassChangeAdapter adapter;
    /**
     * One-based page number sent with each request; page 1 replaces the list, and later pages
     * append to it.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_change);
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
    }

    public void interfaceRequest() {
        PresenterModel.getInstance().getClassList(true, this, page);
    }

    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));

        listview.setOnLoadListener(new MorePageListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                interfaceRequest();
            }
        });
        listview.setOnRefreshListener(new MorePageListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                interfaceRequest();
            }
        });
        listview.setOnItemClickListener(this);

        adapter = new ClassChangeAdapter(this, list);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Both gestures stay off until the first response arrives; getClassList and
        // getClassListError turn refresh back on.
        listview.setCanRefresh(false);
        listview.setCanLoadMore(false);
    }

    public void overRefresh() {
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:

        }
    }

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.listview)
    MorePageListView listview;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> mapData = new HashMap<>();
        // position - 1 turns the list view position into a list index, so position 1 maps to the
        // first class.
        mapData.put("class_id", list.get(position - 1).getClass_id());
        SPFUtile.saveSharePreferensFinals(mapData, ClassChangeActivity.this);
        setResult(1);
        finish();
    }

    public void getClassList(ClassListModel classListModel) {
        overRefresh();
        if (page == 1) {
            list.clear();
        }
        listview.setCanRefresh(true);
        list.addAll(classListModel.getClassList());
        // A page with fewer than 10 items is treated as the last one: 10 items enables load-more,
        // while 7 disables it.
        if (classListModel.getClassList().size() < 10) {
            listview.setCanLoadMore(false);
        } else {
            listview.setCanLoadMore(true);
        }
        // Hands the adapter the whole accumulated list together with the stored class_id.
        adapter.setData(list, SPFUtile.getSharePreferensFinals("class_id", ClassChangeActivity.this));
    }

    /**
     * Only stops the refresh and load indicators and turns refresh on; page and list are left as
     * they were.
     */
    public void getClassListError() {
        overRefresh();
        listview.setCanRefresh(true);
    }
}
