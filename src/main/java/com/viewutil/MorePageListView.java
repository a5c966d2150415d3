/*
 * Implements pull-to-refresh and load-more on a ListView. onTouchEvent drives a state machine
 * whose changes all pass through setHeaderState, which sets the state, the header height and the
 * header label together. onScroll calls loadMore, and the mLoading flag allows only one load at a
 * time. Callers must call onRefreshComplete and onLoadMoreComplete when their listener's work
 * ends; otherwise the header stays open or no further page is requested.
 */
package com.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (a header row, always present, so data positions start at 1)
 * and load-more (a footer row shown while more pages can be loaded).
 */
public class MorePageListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * mState goes from DONE to PULL or RELEASE while dragging, then to REFRESHING or back to DONE
     * when the finger lifts. Only onRefreshComplete leaves REFRESHING.
     */
    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private TextView mHeader;
    private TextView mFooter;
    private int mHeaderHeight;
    private int mState = STATE_DONE;
    /**
     * A value of −1 means there is no drag anchor. An anchor is set only while the first row (the
     * header) is visible.
     */
    private float mStartY = -1;
    private boolean mCanRefresh;
    private boolean mCanLoadMore;
    /**
     * Set from the moment loadMore fires until onLoadMoreComplete is called.
     */
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public MorePageListView(Context context) {
        super(context);
        init(context);
    }

    public MorePageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MorePageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The value is 50dp in pixels: 100 at density 2. It serves as the release threshold, as
        // the header height while refreshing, and as the footer height.
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeader = newRow(context, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mFooter = newRow(context, Gravity.CENTER);
        mHeader.setPadding(0, 0, 0, mHeaderHeight / 3);
        mFooter.setText("加载更多");
        // Called from the constructor, before any adapter can be set. The false argument makes
        // these rows unselectable, so they are not treated as data items.
        addHeaderView(mHeader, null, false);
        addFooterView(mFooter, null, false);
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        setOnScrollListener(this);
    }

    private TextView newRow(Context context, int gravity) {
        TextView row = new TextView(context);
        row.setGravity(gravity);
        row.setTextColor(0xff999999);
        // Height 0 together with a max height of 0 keeps the new row hidden until setRowHeight
        // gives it room.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        row.setMaxHeight(0);
        return row;
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = height;
        // A list measures a row of height 0 as wrap_content: the cap keeps a hidden row at 0.
        ((TextView) row).setMaxHeight(height);
        row.setLayoutParams(params);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        // The footer takes up space only while more pages can be loaded.
        setRowHeight(mFooter, canLoadMore ? mHeaderHeight : 0);
    }

    public void onRefreshComplete() {
        setHeaderState(STATE_DONE, 0);
    }

    public void onLoadMoreComplete() {
        mLoading = false;
        mFooter.setText("加载更多");
    }

    private void setHeaderState(int state, int height) {
        mState = state;
        setRowHeight(mHeader, height);
        mHeader.setText(state == STATE_PULL ? "下拉刷新" : state == STATE_RELEASE ? "释放刷新"
                : state == STATE_REFRESHING ? "正在刷新" : "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanRefresh || mState == STATE_REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press that lands while the header is visible anchors a pull.
                mStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // If a drag scrolls the list up to the top partway through, the anchor is set
                // there, and the pull is measured from that point.
                if (mStartY < 0 && getFirstVisiblePosition() == 0) {
                    mStartY = ev.getY();
                }
                // Half the finger travel opens the header; past its height a release refreshes.
                int pull = mStartY < 0 ? 0 : (int) ((ev.getY() - mStartY) / 2);
                if (pull > 0 && getFirstVisiblePosition() == 0) {
                    // At density 2 the threshold is 100px. A 240px drag gives a pull of 120, which
                    // means RELEASE; a 150px drag gives 75, which means PULL.
                    setHeaderState(pull >= mHeaderHeight ? STATE_RELEASE : STATE_PULL, pull);
                    // Keeps the list at its first row so the growing header stays in view.
                    setSelection(0);
                } else if (mState != STATE_DONE) {
                    setHeaderState(STATE_DONE, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                if (mState == STATE_PULL || mState == STATE_RELEASE) {
                    boolean refresh = mState == STATE_RELEASE;
                    // A release past the threshold leaves the header open at full height while the
                    // listener refreshes. A shorter pull simply closes it.
                    setHeaderState(refresh ? STATE_REFRESHING : STATE_DONE, refresh ? mHeaderHeight : 0);
                    if (refresh && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                    // A pull is no tap: the list sees it as cancelled.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer rows, so this condition holds whenever the
        // last row is on screen. loadMore decides whether anything actually fires.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    // Fires once per page: the caller's onLoadMoreComplete allows the next one.
    private void loadMore() {
        // No page is requested while a refresh is running or when no listener is set.
        if (mCanLoadMore && !mLoading && mState != STATE_REFRESHING && mLoadMoreListener != null) {
            mLoading = true;
            mFooter.setText("正在加载");
            mLoadMoreListener.onLoadMore();
        }
    }
}
