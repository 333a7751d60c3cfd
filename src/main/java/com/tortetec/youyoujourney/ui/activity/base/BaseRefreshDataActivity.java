package com.tortetec.youyoujourney.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.List;

/**
 * 提供了下拉刷新和初始化加载的两种方式
 */
public abstract class BaseRefreshDataActivity<T> extends WithHeadBaseActivity implements SwipeRefreshLayout.OnRefreshListener, ListDataView<T>, OnLoadMoreListener {

    /**
     * Created in getRequestParams and given this activity as its view. It stays null until
     * initViewsAndEvents runs.
     */
    protected BaseListPresenter presenter;
    protected BaseListAdapter adapter;
    /**
     * The first load, refresh and load-more all share this bundle. Its "page" key is the paging
     * cursor: onRefresh resets it and loadMore increments it.
     */
    private Bundle requestBundle;
    private final int rootLayoutId = R.id.root_layout;

    /**
     * init the bundle to each request
     */
    protected abstract Bundle createRequestBundle();

    /**
     * init the presenter
     */
    protected abstract BaseListPresenter createPresenter();

    @Bind(R.id.recy_view)
    public PullToRecyclerView mRecyView;
    @Bind(R.id.sr_layout)
    public SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.ll_content)
    FrameLayout mLlContent;
    @Bind(R.id.tv_top_title)
    PublicHeadLayout mHeadLayout;
    @Bind(rootLayoutId)
    public LinearLayout mRootLayout;
    @Bind(R.id.layout_operator)
    protected LinearLayout layout_operator;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;

    /**
     * init the AppBarLayout
     */
    public void onAppBarReady(AppBarLayout appBarLayout) {
    }

    /**
     * init the PublicHeadLayout
     */
    public abstract void initHeadLayout(PublicHeadLayout head);

    /**
     * init the PullToRecyclerView
     * can overwrite to implement
     */
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
    }

    /**
     * getting the data from the server, the first time default true
     */
    private void getRequestParams() {
        // From here on the presenter and the request bundle exist. onRefresh, loadMore and
        // setBundle dereference both without a null check.
        presenter = createPresenter();
        presenter.setView(this);
        requestBundle = createRequestBundle();
        // true marks the initial request. onRefresh passes false.
        presenter.requestLoad(true, requestBundle);//the first request
    }

    @Override
    public Context getContext() {
        return BaseRefreshDataActivity.this;
    }

    /**
     * the main content view of the activity
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void getExtrasFromIntent(Bundle bundle) {
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
    }

    /**
     * the loading view of the activity
     *
     * @return the parent view to attach the loading view
     */
    @Override
    protected View getLoadingTargetView() {
        return mLlContent;
    }


    /**
     * init the recyclerview
     */
    private void initRecyclerView() {


        mRecyView.setAdapter(adapter);
        mRecyView.setLayoutManager(createLayoutManager());
        mRecyView.setLoadMoreEnabled(true);

        //reset the loading more view and set the prompt text you wang
        TextView loadingView = new TextView(this);
        loadingView.setText("加载中~");
        mRecyView.setLoadingView(loadingView);

        //add the end view which will show when the list don't have data
        TextView endView = new TextView(this);
        endView.setText("已经到底啦~");

        // The end view set up here is the default one. showNoMoreData and showNetworkError add
        // their own views later.
        mRecyView.addEndView(endView);

        // Paging calls loadMore() below through this listener.
        mRecyView.setLoadMoreListener(this);

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    protected abstract BaseListAdapter createAdapter();

    /**
     * can overwrite to implement
     */
    protected void onViewsInitialized() {
    }

    @Override
    protected void initViewsAndEvents() {

        // The hooks run in this fixed order. The adapter must be created before initRecyclerView
        // hands it to setAdapter.
        onAppBarReady(mAppBar);

        initHeadLayout(mHeadLayout);

        adapter = createAdapter();

        // The first request is sent before the list view is configured.
        getRequestParams();

        initRecyclerView();
        // Installs the swipe listener and posts the refresh spinner start.
        initSwipeRefresh();

        onRecyclerViewReady(mRecyView);

        onViewsInitialized();
    }

    /**
     * Called after every response, success or failure. Stopping is posted, so it runs on the UI
     * thread after any earlier posted work, including the spinner start queued at start-up.
     */
    protected void stopRefreshing() {
        mRecyView.resetLoadMore();
        mRecyView.finishLoadMore();
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new BaseRefreshStopTask(this));
        }

    }

    /**
     * the getting data from the last getting data request
     */
    @Override
    public void refresh(boolean isFirst, List<T> list) {
        // Only the first load removes the full-screen loading view. Pull-to-refresh responses
        // leave it as it is.
        if (isFirst)
            hideLoading();//这里一般认为初始化数据只是一次，去掉加载中的视图
        stopRefreshing();
        // null means the request failed. An empty list means success with no rows, and the old
        // items are cleared so no stale rows remain.
        if (list == null)
            presenter.showErrorState();//the net error
        else if (list.isEmpty()) {
            adapter.clearItems();
            presenter.showEmptyState();//服务端返回成功，数据为空
        } else
            adapter.setItems(list);//如果数据返回成功，且数据不为空，则为正常的逻辑，直接填充数据
    }

    /**
     * the getting data failed or success from the last getting data request
     *
     * @param requestResult 0 success 1 failed 2 the getting data is empty
     */
    @Override
    public void setRequestResult(int requestResult) {
        // 1 shows the error state and 2 shows a toast. 0 or any other value only stops the refresh
        // indicators.
        switch (requestResult) {
            case 1:
                presenter.showErrorState();//the load error
                break;
            case 2:
                showToast(R.string.loading_empty);//the load is success,but the data is empty
                break;
            default:
                break;
        }
        stopRefreshing();
    }

    /**
     * the bundle to the request include your params which you have difined yourself
     */
    @Override
    public Bundle setBundle() {
        // Throws if called before getRequestParams has run, or if createRequestBundle returned
        // null.
        if (requestBundle == null)
            throw new IllegalArgumentException("you must set request bundle."
                    + "if you want ,you can call 'setBundleToRequest()' ");
        return requestBundle;
    }

    /**
     * close the activity
     */
    @OnClick(R.id.bt_call)
    public void onCall(View view) {
        // The switch only acts for bt_call. Any other view routed here is ignored.
        switch (view.getId()) {
            case R.id.bt_call:
                finish();
                break;
        }
    }

    /**
     * the refresh operate to the listener of SwipeRefreshLayout`s onrefresh
     */
    @Override
    public void onRefresh() {
        // Re-enables paging that showNoMoreData turned off, then restarts from firstPage. For
        // example, after pages 1 to 4 have loaded, a refresh requests page 1 and the next loadMore
        // asks for page 2.
        setLoadMoreEnabled(true);
        int page = BaseRefreshDataActivity.firstPage;

        requestBundle.putInt("page", page);

        presenter.requestLoad(false, requestBundle);
    }

    /**
     * load the next page
     */
    @Override
    public void loadMore() {
        // A missing "page" key reads as 0, so the first loadMore then asks for page 1. Otherwise
        // page N becomes N+1.
        int page = requestBundle.getInt("page");

        requestBundle.putInt("page", ++page);

        presenter.startLoad(requestBundle);
    }

    /**
     * change the recyclerview`loadmore status
     */
    public void setLoadMoreEnabled(boolean enable) {
        if (mRecyView != null)
            mRecyView.setLoadMoreEnabled(enable);
    }

    /**
     * Size of the last non-empty page appended by loadMore(List). A later page smaller than this
     * is taken as the final page.
     */
    private int lastSize = 0;

    /**
     * the loading view of the activity
     */
    @Override
    public void showLoading(String loadingMsg) {
        toggleShowLoading(true, loadingMsg);
    }

    /**
     * the hide to the activity
     */
    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    /**
     * The page onRefresh restarts from. It is static, so every subclass and instance shares it.
     */
    protected static int firstPage = 1;

    /**
     * init the SwipeRefreshLayout and show it refreshing
     */
    private void initSwipeRefresh() {
        // Posting setRefreshing(true) runs it on the UI thread after the current initialisation
        // has finished.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.conbrown);
            mSwipeRefresh.setOnRefreshListener(this);
        }
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new SetRefreshingRunnable(this));
        }
    }

    @Override
    public void showError(String loadingMsg, View.OnClickListener onReloadListener) {
        toggleShowError(true, loadingMsg, onReloadListener);
    }

    /**
     * the empty view to the activity
     */
    @Override
    public void showEmpty(String emptyMsg, View.OnClickListener onEmptyListener, int resId) {
        toggleShowEmpty(true, emptyMsg, resId, onEmptyListener);
    }

    @Override
    public void showEmpty(String emptyMsg, View.OnClickListener onEmptyListener) {
        toggleShowEmpty(true, emptyMsg, onEmptyListener);
    }

    @Override
    public void showEmpty(View emptyView, View.OnClickListener onEmptyListener) {
        toggleShowEmpty(true, emptyView, onEmptyListener);
    }


    @Override
    public void loadMore(List<T> list) {
        // null shows the network error end view. An empty page ends paging. A shorter page is
        // still appended but also ends paging.
        stopRefreshing();
        if (list == null) {
            showNetworkError();
        } else {
            if (list.isEmpty()) {
                showNoMoreData();
            } else {
                // Example: the previous page had 10 rows and this one has 7. The end view is
                // shown, the 7 rows are appended, and lastSize becomes 7.
                if (lastSize > list.size())
                    showNoMoreData();
                lastSize = list.size();
                adapter.appendItems(list);
            }
        }

    }

    /**
     * show the network error view
     */
    private void showNetworkError() {
        //the text which you changed.eg 数据请求超时~~
        TextView textView = new TextView(this);
        textView.setText("网络异常，稍后重试");
        mRecyView.addEndView(textView);
        mRecyView.onNoMoreData();
    }

    /**
     * show the no more data view
     */
    public void showNoMoreData() {
        //the text which you changed.eg 数据请求超时~~
        TextView textView = new TextView(this);
        textView.setText("已经到底啦~");
        mRecyView.addEndView(textView);
        mRecyView.onNoMoreData();
        // Paging stays off until onRefresh turns it back on.
        setLoadMoreEnabled(false);
    }


    @Override
    public void showLoadingSuccess(String loadingMsg, int stateCode) {

    }

    @Override
    public void showLoadingError(String loadingMsg, int stateCode) {

    }
}
