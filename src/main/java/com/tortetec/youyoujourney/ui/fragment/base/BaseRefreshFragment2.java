/*
 * Base fragment for a paged list. A pull-down on the swipe layout reloads page one, and reaching
 * the list's load-more footer asks for the next page. A subclass supplies the presenter, the
 * adapter and the request Bundle, and the Bundle's "page" entry holds the page counter. The
 * presenter reads that Bundle through setBundle. Results come back through refresh, loadMore(List)
 * and setRequestResult, and each of them stops both the footer and the swipe animations through
 * complete. The end of the data is detected when a page arrives null, empty or shorter than the
 * page before it.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;
import com.mikepenz.itemanimators.SlideDownAlphaAnimator;

import java.util.List;

/**
 * 多类型的数据的RecyclerView
 * 1.添加Swiperefresh来进行下拉刷新
 * 2.添加RecyclerView来进行加载更多
 */
public abstract class BaseRefreshFragment2<T> extends BaseImplFragment
        implements SwipeRefreshLayout.OnRefreshListener, ListDataView<T>, OnLoadMoreListener {
    @Bind(R.id.recycler_view)
    protected PullToRecyclerView mRecyView;
    public boolean isFirst;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    protected BaseRecyclerAdapter<T> mAdapter;
    @Bind(R.id.icy_target)
    FrameLayout mTarget;
    @Bind(R.id.view_child_content)
    public FrameLayout mChildContent;
    private BaseListPresenter mPresenter;
    private Bundle mBundle;
    /**
     * Size of the last page delivered, set by refresh and loadMore(List) and reset to 0 by
     * onRefresh; a later page smaller than this marks the end of the data.
     */
    private int pageSize;
    protected static int DEFAULT_PAGE_BEGIN = 1;

    @Override
    protected View getLoadingTargetView() {
        return mTarget;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.base_recyclerview_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // setSwipeRefresh also starts the spinner, which stays up during the first request until
        // complete closes it.
        setSwipeRefresh();
        setRecyclerView();
        setCustomRecyclerView(mRecyView);
        // The adapter is assigned before loadData so that results passed to refresh or
        // loadMore(List) find it set.
        mAdapter = setAdapter();
        loadData();
        SlideDownAlphaAnimator itemAnimator = new SlideDownAlphaAnimator();
        itemAnimator.setAddDuration(500L);
        mRecyView.setItemAnimator(itemAnimator);
        mRecyView.setAdapter(mAdapter);
        setOnItemClickListener();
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

    protected void setCustomRecyclerView(PullToRecyclerView recyclerView) {

    }


    //子类可不写监听事件，如希望设置点击事件，可在子Adapter设置相应
    protected void setOnItemClickListener() {
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyView.setLayoutManager(linearLayoutManager);
        // Load more starts enabled here; showNoMoreData turns it off and onRefresh turns it back
        // on.
        mRecyView.setLoadMoreEnabled(true);
        TextView loadMoreView = new TextView(mContext);
        loadMoreView.setText(R.string.loading_larger);
        mRecyView.setLoadingView(loadMoreView);
        TextView loadEndView = new TextView(getContext());
        loadEndView.setText(R.string.show_none_data);
        mRecyView.addEndView(loadEndView);
        mRecyView.setLoadMoreListener(this);
    }

    public void setRecyclerViewCanLoadMore(boolean enable) {
        if (mRecyView != null) {
            mRecyView.setLoadMoreEnabled(enable);
        }
    }


    protected void setSwipeRefresh() {
        if (mSwipeRefresh != null) {

            mSwipeRefresh.setColorSchemeResources(R.color.blue);
            mSwipeRefresh.setOnRefreshListener(this);
            showRefreshing();
        }
    }

    protected void loadData() {
        //强制为true，代表第一次从服务器请求数据
        isFirst = true;
        // The presenter and the Bundle are only created here, so setBundle and loadMore depend on
        // loadData having run; the first argument is true only for this initial request, while
        // onRefresh passes false.
        mPresenter = setPresenter();
        mPresenter.setView(this);
        mBundle = setBundleToRequest();
        mPresenter.requestLoad(true, mBundle);
    }

    protected void closeSwipeLayout() {
        if (mSwipeRefresh != null) {
            // The change is posted to the view's message queue, so it runs later, and the null
            // check is repeated inside the runnable for that reason.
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


    /**
     * 请求加载更多的数据
     */
    @Override
    public void loadMore() {
        // Example: after onRefresh the page is 1, so the Bundle is rebuilt from the subclass and
        // page 2 is requested; the next call reads 2 and asks for 3.
        int page = mBundle.getInt("page");
        //防止下拉刷新后，直接加载更多可能出现的bug
        if (page == 1) {
            mBundle = setBundleToRequest();
        }
        page++;
        mBundle.putInt("page", page);
        mPresenter.startLoad(mBundle);

    }

    protected abstract BaseListPresenter setPresenter();

    @Override
    public Bundle setBundle() {
        if (mBundle != null) {
            return mBundle;
        }
        // The Bundle only exists after loadData, so a call before it fails here.
        throw new IllegalArgumentException("you must set request bundle.if you want ,you can call 'setBundleToRequest()' ");
    }

    protected abstract Bundle setBundleToRequest();

    @Override
    public void onRefresh() {
        // setBundleToRequest is called twice, once as a null check and once for the Bundle kept; a
        // null Bundle or a missing presenter makes the pull-down request nothing.
        if (setBundleToRequest() != null && mPresenter != null) {
            mBundle = setBundleToRequest();
            mBundle.putInt("page", 1);
            pageSize = 0;
            setRecyclerViewCanLoadMore(true);
            mPresenter.requestLoad(false, mBundle);
        }

    }

    public void complete() {
        if (mRecyView != null) {
            mRecyView.resetLoadMore();
            mRecyView.finishLoadMore();
        }
        //结束下拉刷新动画，显示列表
        closeSwipeLayout();
    }


    /**
     * 显示有网络时的刷新结果
     */
    @Override
    public void refresh(boolean isHasCache, List<T> data) {
        //如果是第一次访问服务的数据，
        if (isHasCache) {
            hideLoading();
        }
        complete();

        // A null list is treated as a failure and an empty one as no data; otherwise the adapter's
        // content is replaced, not appended, and its size becomes the reference for the next page.
        if (data == null) {
            mPresenter.showErrorState();
        } else {
            if (data.size() == 0) {
                showDataEmpty(isHasCache);
            } else {
                mAdapter.setData(data);
                pageSize = data.size();
            }
        }
    }

    /**
     * 显示展示无数据页面
     */
    protected void showDataEmpty(boolean isData) {
        // The isData flag is not read here; subclasses overriding this method receive it.
        mAdapter.clearData();
        mPresenter.showEmptyState();
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener tryClick) {
        // The message passed in is replaced by showEmptyMessage, so subclasses change the empty
        // text by overriding that method; the retry listener is kept.
        super.showEmpty(showEmptyMessage(), tryClick);
    }

    protected String showEmptyMessage() {
        return "您还没有发布服务";
    }

    /**
     * 添加列表没有更多数据
     */
    public void showNoMoreData() {
        // Marks the footer as finished and disables load more until onRefresh enables it again.
        mRecyView.onNoMoreData();
        setRecyclerViewCanLoadMore(false);
    }

    /**
     * 加载更多的数据展示
     */
    @Override
    public void loadMore(List<T> data) {
        hideLoading();
        complete();
        if (data == null) {
            showNoMoreData();
        } else if (data.isEmpty()) {
            showNoMoreData();
        } else {
            // Example: a first page of 10 followed by one of 6 gives 10 > 6, so load more is
            // turned off, but the 6 items are still added; equal sizes keep it on, and a list
            // whose pages never shrink ends on an empty or null page.
            if (pageSize > data.size()) {
                showNoMoreData();
            }
            pageSize = data.size();
            mAdapter.addData(data);
        }
    }

    protected abstract BaseRecyclerAdapter<T> setAdapter();

    @Override
    public void setRequestResult(int result) {
        // Only the results 1 and 2 have an action of their own; every value, these included, ends
        // the animations through complete.
        switch (result) {
            case 1:
                mPresenter.showErrorState();
                break;
            case 2:
                showToast(getContext().getString(R.string.load_nothing));
                break;
        }
        complete();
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
    public void onDestroy() {
        super.onDestroy();
        //销毁时清空订阅
        if (mPresenter != null) {
            // mPresenter is only set by loadData, so the check covers a fragment destroyed before
            // that ran.
            mPresenter.clearSubscription();
        }
    }
}
