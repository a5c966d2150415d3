package com.bririlin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.adapter.AnnouncementListAdapter;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.MessageListModel;
import com.viewutil.MorePageListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Announcements of the current class, 20 a page, with pull-to-refresh and load-more.
 */
public class AnnouncementListActivity extends BaseActivity {
    List<MessageListModel.MessageList> list = new ArrayList<>();
    AnnouncementListAdapter adapter;
    MorePageListView listview;
    /**
     * 1-based; refresh resets it, load-more moves it on.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_change);
        ((TextView) findViewById(R.id.title_tv)).setText("项目公告");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listview = (MorePageListView) findViewById(R.id.listview);
        listview.setOnLoadListener(new MorePageListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moved on before the request; getMessageListError steps it back if that page
                // fails.
                page = page + 1;
                interfaceRequest();
            }
        });
        listview.setOnRefreshListener(new MorePageListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes getMessageList clear the list before adding the reply.
                page = 1;
                interfaceRequest();
            }
        });
        adapter = new AnnouncementListAdapter(this, list);
        listview.setAdapter(adapter);
        // Both stay off until the first reply, so no request overlaps the first load.
        listview.setCanRefresh(false);
        listview.setCanLoadMore(false);
        interfaceRequest();
    }

    public void interfaceRequest() {
        // The class comes from the stored class_id; page is passed by value when the call is made.
        PresenterModel.getInstance().messageList(true, this, SPFUtile.getSharePreferensFinals("class_id", this), page);
    }

    public void overRefresh() {
        listview.onRefreshComplete();
        listview.onLoadMoreComplete();
    }

    /**
     * Page 1 replaces the list, later pages append; fewer than 20 rows ends paging.
     */
    public void getMessageList(MessageListModel model) {
        // Ends both indicators, whichever of refresh or load-more started this request.
        overRefresh();
        if (page == 1) {
            list.clear();
        }
        listview.setCanRefresh(true);
        list.addAll(model.getMessageList());
        // 20 is the page size: 45 items come as 20, 20, 5 and load-more turns off after the 5;
        // with exactly 40 it turns off only when page 3 returns none.
        listview.setCanLoadMore(model.getMessageList().size() >= 20);
        adapter.setData(list);
    }

    public void getMessageListError() {
        overRefresh();
        listview.setCanRefresh(true);
        // A failed load-more is retried with the same page next time.
        if (page > 1) {
            page = page - 1;
        }
    }
}
