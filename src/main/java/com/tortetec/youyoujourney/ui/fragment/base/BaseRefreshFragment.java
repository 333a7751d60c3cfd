/*
 * Drives a paged list screen. initViewsAndEvents sets up the swipe layout and a vertical
 * PullToRecyclerView, gets the adapter, presenter and request bundle from the subclass, and starts
 * the first load. The presenter answers through refresh for a first page or pull-down, through
 * loadMore for appended pages and through setRequestResult for failures, and each answer calls
 * complete to stop both spinners. The page number lives under the "page" key of the shared
 * mBundle. The list ends when a page returns nothing or fewer items than the previous page.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;
import com.mikepenz.itemanimators.SlideDownAlphaAnimator;

import java.util.List;

/**
 * 上拉 下拉刷新 Fragment Base
 */
public abstract class BaseRefreshFragment<T> extends BaseImplFragment implements SwipeRefreshLayout.OnRefreshListener, ListDataView<T>, OnLoadMoreListener {
    protected static int DEFAULT_PAGE_BEGIN = 1;

    public boolean isFirst;
    private BaseListPresenter mPresenter;
    protected BaseListAdapter mAdapter;
    private Bundle mBundle;
    /**
     * Item count of the last page received; loadMore(List) compares the next page against it.
     */
    private int pageSize;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.target)
    FrameLayout mTarget;
    @Bind(R.id.layout_child_content)
    public FrameLayout mChildContent;

    @Bind(R.id.recycler_lv)
    protected PullToRecyclerView mRecyView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return mTarget;
    }

    @Override
    protected void initViewsAndEvents() {
        setSwipeRefresh();
        setRecyclerView();
        setCustomRecyclerView(mRecyView);
        // The adapter is stored before loadData so presenter callbacks can find it. It is attached
        // to the recycler only after the animator is set.
        mAdapter = setAdapter();
        loadData();
        SlideDownAlphaAnimator animator = new SlideDownAlphaAnimator();
        animator.setAddDuration(500L);
        mRecyView.setItemAnimator(animator);
        mRecyView.setAdapter(mAdapter);
        setOnItemClickListener();
    }

    /**
     * The presenter gets this fragment as its view before requestLoad, so results can come back
     * through refresh. mBundle is first set here, which means setBundle throws until loadData has
     * run.
     */
    private void loadData() {
        isFirst = true;
        mPresenter = setPresenter();
        mPresenter.setView(this);
        mBundle = setBundleToRequest();
        mPresenter.requestLoad(true, mBundle);
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyView.setLayoutManager(layoutManager);
        // Load more is on from the start; showNoMoreData turns it off and onRefresh turns it back
        // on.
        mRecyView.setLoadMoreEnabled(true);
        TextView loadingTextView= new TextView(mContext);
        loadingTextView.setText(R.string.recyview_loadingtext);
        mRecyView.setLoadingView(loadingTextView);

        //Add EndView
        TextView endTextView= new TextView(getContext());
        endTextView.setGravity(Gravity.CENTER);
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        endTextView.setTextColor(getResources().getColor(R.color.font_999999));
        endTextView.setText(R.string.loadmore_tips_stop);
        mRecyView.addEndView(endTextView);
        mRecyView.setLoadMoreListener(this);
    }

    protected void setOnItemClickListener() {
    }

    protected void setCustomRecyclerView(PullToRecyclerView recyclerView) {

    }

    protected abstract Bundle setBundleToRequest();

    protected abstract BaseListAdapter setAdapter();

    protected abstract BaseListPresenter setPresenter();

    protected void setSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.app_red);
            mSwipeRefresh.setOnRefreshListener(this);
            // Shows the spinner at once because loadData follows in initViewsAndEvents.
            showRefreshing();
        }

    }

    /**
     * 设置是否可以加载更多
     *
     * @param canLoad true or false
     */
    public void setRecyclerViewCanLoadMore(boolean canLoad) {
        if (mRecyView != null) {
            mRecyView.setLoadMoreEnabled(canLoad);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    protected void closeSwipeLayout() {
        if (mSwipeRefresh != null) {
            // Posted to the view's queue. The field is checked again inside because ButterKnife's
            // unbind can set it to null before the runnable runs.
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                }
            });
        }
    }

    public void showRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(true);
                    }
                }
            });
        }
    }

    @Override
    public void refresh(boolean isFirstPage, List<T> data) {
        // A null list is treated as a failure and an empty one as no data. A non-empty list
        // replaces the adapter contents and sets pageSize for the end-of-list check.
        if (isFirstPage) {
            hideLoading();
        }
        complete();
        if (data == null) {
            mPresenter.showErrorState();
        } else {
            if (data.size() == 0) {
                showDataEmpty(isFirstPage);
            } else {
                mAdapter.setItems(data);
                pageSize = data.size();
            }
        }

    }

    protected void showDataEmpty(boolean isFirstPage) {
        // Clears the adapter first, so no stale rows remain behind the empty state.
        mAdapter.clearItems();
        mPresenter.showEmptyState();
    }

    @Override
    public void loadMore() {
        // A missing "page" key reads as 0. When the bundle is on page 1, it is rebuilt from
        // setBundleToRequest before the increment. Example: after onRefresh the page is 1, so a
        // fresh bundle is taken and page 2 is requested; the next call reads 2 and asks for page 3
        // on the same bundle.
        int page = mBundle.getInt("page");
        if(page == 1){
            mBundle = setBundleToRequest();
        }
        mBundle.putInt("page" ,page + 1);
        mPresenter.startLoad(mBundle);
    }

    public void complete() {
        if (mRecyView != null) {
            mRecyView.resetLoadMore();
            mRecyView.finishLoadMore();
        }
        closeSwipeLayout();

    }

    public void showNoMoreData() {
        //Add EndView
        TextView endTextView= new TextView(getContext());
        endTextView.setGravity(Gravity.CENTER);
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        endTextView.setTextColor(getResources().getColor(R.color.font_999999));
        endTextView.setText(R.string.loadmore_tips_stop);
        mRecyView.addEndView(endTextView);
        mRecyView.onNoMoreData();
        setRecyclerViewCanLoadMore(false);
    }

    @Override
    public void setRequestResult(int failureCode) {
        // Code 1 shows the presenter's error state and code 2 a toast with the net_error_toast
        // string; any other code only stops the spinners.
        switch (failureCode) {
            case 1:
                mPresenter.showErrorState();
                break;
            case 2:
                showToast(getContext().getString(R.string.net_error_toast));
                break;
        }
        complete();
    }

    protected  String showEmptyMessage(){
        return "";
    };

    @Override
    public void showEmpty(String text, View.OnClickListener listener) {
        // The text argument is ignored; showEmptyMessage supplies the text, which is empty by
        // default.
        super.showEmpty(showEmptyMessage(), listener);
    }

    @Override
    public void onRefresh() {
        // Re-enables load more in case showNoMoreData disabled it, then restarts from page 1 on a
        // fresh bundle. Nothing is requested while the presenter or the subclass bundle is
        // missing.
        setRecyclerViewCanLoadMore(true);
        if (setBundleToRequest() != null && mPresenter != null) {
            mBundle = setBundleToRequest();
            mBundle.putInt("page", 1);
            mPresenter.requestLoad(false, mBundle);
        }
    }

    @Override
    public Bundle setBundle() {
        if (mBundle == null) {
            throw new IllegalArgumentException("you must set request bundle.if you want ,you can call 'setBundleToRequest()' ");
        }
        return mBundle;
    }

    @Override
    public void loadMore(List<T> data) {
        // A null or empty page ends paging. A page smaller than the previous one also ends paging
        // but is still appended. Example: the previous page had 10 items and this one has 4, so
        // the end view is shown, load more is disabled, 4 rows are added and pageSize becomes 4.
        hideLoading();
        complete();
        if (data == null) {
            showNoMoreData();
        } else if (data.isEmpty()) {
            showNoMoreData();
        } else {
            if (pageSize > data.size()) {
                //数据量最后一页已小于请求条数，加载完毕
                showNoMoreData();
            }
            pageSize = data.size();
            mAdapter.appendItems(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are cleared after the base onDestroy has already unsubscribed
        // mRxManager and unbound the views.
        if (mPresenter != null) {
            mPresenter.clearSubscription();
        }
    }
}
