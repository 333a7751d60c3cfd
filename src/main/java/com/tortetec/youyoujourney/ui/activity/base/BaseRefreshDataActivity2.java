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
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.List;

/**
 * 提供了下拉刷新和初始化加载的两种方式
 */
public abstract class BaseRefreshDataActivity2<T> extends WithHeadBaseActivity implements SwipeRefreshLayout.OnRefreshListener, ListDataView<T>, OnLoadMoreListener {

    protected BaseListPresenter presenter;
    /**
     * Typed adapter. refresh and loadMore fill it through setData, clearData and addData.
     */
    protected BaseRecyclerAdapter<T> adapter;
    private Bundle requestBundle;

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
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.ll_content)
    FrameLayout mLlContent;
    @Bind(R.id.tv_top_title)
    PublicHeadLayout mHeadLayout;
    @Bind(R.id.root_layout)
    public LinearLayout mRootLayout;
    @Bind(R.id.tv_warning)
    public TextView tv_warning;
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
     * init the content FrameLayout
     */
    protected void onContentReady(FrameLayout content) {
    }

    /**
     * init the PullToRecyclerView
     * can overwrite to implement
     */
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
    }

    /**
     * mSwipeRefresh is dereferenced directly, so this call must come after binding.
     */
    protected void setSwipeEnabled(boolean enabled) {
        mSwipeRefresh.setEnabled(enabled);
    }

    /**
     * getting the data from the server, the first time default true
     */
    private void getRequestParams() {
        presenter = createPresenter();
        presenter.setView(this);
        requestBundle = createRequestBundle();
        presenter.requestLoad(true, requestBundle);//the first request
    }

    /**
     * init the SwipeRefreshLayout
     */
    private void onMoreClicked() {

        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.conbrown);
            mSwipeRefresh.setOnRefreshListener(this);
        }
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new BaseRefresh2StartTask(this));
        }
    }

    /**
     * init the recyclerview
     */
    private void onRefreshFinish() {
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

        mRecyView.addEndView(endView);

        mRecyView.setLoadMoreListener(this);
    }

    @Override
    public Context getContext() {
        return BaseRefreshDataActivity2.this;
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


    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * can overwrite to implement
     */
    protected void onViewsInitialized() {
    }

    @Override
    protected void initViewsAndEvents() {

        onAppBarReady(mAppBar);

        initHeadLayout(mHeadLayout);

        // The content frame is handed to subclasses before the adapter or any request exists.
        onContentReady(mLlContent);

        adapter = createAdapter();

        getRequestParams();
        // The recycler view is configured before the swipe layout. The adapter must already be
        // non-null here.
        onRefreshFinish();
        onMoreClicked();
        onRecyclerViewReady(mRecyView);

        onViewsInitialized();
    }

    /**
     * Both views are null-checked, so a call after unbind has cleared the fields does nothing to
     * them.
     */
    protected void stopRefreshing() {
        if (mRecyView != null) {
            mRecyView.resetLoadMore();
            mRecyView.finishLoadMore();
        }
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new BaseRefresh2StopTask(this));
        }

    }

    protected void startRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.post(new BaseRefresh2StartTask(this));
        }
    }

    /**
     * the getting data from the last getting data request
     */
    @Override
    public void refresh(boolean isFirst, List<T> list) {
        if (isFirst)
            hideLoading();//这里一般认为初始化数据只是一次，去掉加载中的视图
        stopRefreshing();
        if (list == null)
            presenter.showErrorState();//the net error
        else if (list.size() == 0 || list.isEmpty()) {
            adapter.clearData();
            presenter.showEmptyState();//服务端返回成功，数据为空
        } else
            adapter.setData(list);//如果数据返回成功，且数据不为空，则为正常的逻辑，直接填充数据
    }

    /**
     * the getting data failed or success from the last getting data request
     *
     * @param requestResult 0 success 1 failed 2 the getting data is empty
     */
    @Override
    public void setRequestResult(int requestResult) {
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
        // Resets the cursor. For example, after page 5 a refresh asks for page 1, and the next
        // loadMore asks for page 2.
        int page = BaseRefreshDataActivity2.firstPage;

        requestBundle.putInt("page", page);

        presenter.requestLoad(false, requestBundle);
    }

    /**
     * load the next page
     */
    @Override
    public void loadMore() {
        // A missing "page" key reads as 0, so the first loadMore then asks for page 1.
        int page = requestBundle.getInt("page");

        requestBundle.putInt("page", ++page);

        presenter.startLoad(requestBundle);
    }

    /**
     * change the recyclerview`loadmore status
     */
    public void setLoadMoreEnabled(boolean enable) {
        mRecyView.setLoadMoreEnabled(enable);
    }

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

    protected static int firstPage = 1;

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
        stopRefreshing();
        // A null page (failed request) is treated like an empty one and ends paging.
        if (list == null)
            showNoMoreData();
        else {
            if (list.size() == 0 || list.isEmpty())
                showNoMoreData();
            else {
                // Example: the previous page had 10 rows and this one has 6. The end view is
                // shown, the 6 rows are still added, and lastSize becomes 6.
                if (lastSize > list.size())
                    showNoMoreData();
                lastSize = list.size();
                adapter.addData(list);
            }
        }
    }

    /**
     * show the no more data view
     */
    public void showNoMoreData() {
        // No new end view is added here. The one from onRefreshFinish is what appears.
        mRecyView.onNoMoreData();
        setLoadMoreEnabled(false);
    }


    @Override
    public void showLoadingSuccess(String loadingMsg, int stateCode) {

    }

    @Override
    public void showLoadingError(String loadingMsg, int stateCode) {

    }
}
