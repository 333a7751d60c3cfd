/*
 * Supplies a ListView as the refreshable content and tells PullToRefreshBase when the list sits at
 * its top or bottom by comparing the first or last child's edge with the list padding. It also
 * listens to the list's scrolling so that, with scroll loading on, a scroll that settles or flings
 * at the bottom starts loading without a pull.
 */
package com.tortetec.youyoujourney.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

/**
 * 可下拉刷新、上拉（或滑到底部）加载更多的 ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private ListItemDecoration itemDecoration;
    private boolean pullEnabled;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once the ListView exists; onScrollStateChanged is the only callback that
        // acts.
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            // An empty or adapterless list counts as at the top, so pull-down refresh still works
            // on an empty screen.
            return true;
        }
        if (listView.getFirstVisiblePosition() == 0) {
            View first = listView.getChildAt(0);
            // Position 0 alone is not enough: the first row must be fully in, its top at or below
            // the top padding.
            return first == null || first.getTop() >= listView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            // 空列表没有更多可加载
            return false;
        }
        int lastIndex = adapter.getCount() - 1;
        if (listView.getLastVisiblePosition() >= lastIndex) {
            View last = listView.getChildAt(listView.getChildCount() - 1);
            // The last row must be shown with its bottom inside the bottom padding; an 800px list
            // with 16px bottom padding needs a bottom of at most 784.
            return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
        }
        return false;
    }

    /**
     * 条目的额外内容，为 null 时没有
     */
    public void setItemDecoration(ListItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public ListItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    /**
     * 页面是否允许拉动条目（默认不允许）
     */
    public void setPullEnabled(Context context, boolean pullEnabled) {
        this.pullEnabled = pullEnabled;
    }

    public boolean isPullEnabled() {
        return pullEnabled;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑动停止在底部时加载更多
        if (isScrollLoadEnabled()
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
