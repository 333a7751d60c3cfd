/*
 * A vertical container that stacks a header LoadingLayout, the subclass-built content view and a
 * footer LoadingLayout, and turns vertical drags into refresh or load-more requests.
 * onInterceptTouchEvent takes the gesture once a drag passes the touch slop toward an edge the
 * content reports as reached. onTouchEvent then sums the drag, moves the header or footer between
 * PULL_TO_REFRESH and RELEASE_TO_REFRESH, and on release either starts the request through
 * OnRefreshListener or collapses the layout. The layouts' states double as the busy flags, so
 * callers must end each request with onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
package com.tortetec.youyoujourney.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载的容器：头部布局、可刷新的内容视图、尾部布局自上而下排列。
 * 内容视图到顶时向下拉出头部，松开后刷新；到底时向上拉出尾部，松开后加载更多。
 *
 * @param <T> 可刷新的内容视图
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 刷新和加载的回调
     */
    public interface OnRefreshListener<V extends View> {
        /** 下拉刷新 */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** 上拉加载更多 */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Their State values are what isPullRefreshing, isPullLoading and canLoadMore read; no
     * separate busy flags exist.
     */
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Assigned from createRefreshableView inside this class's constructor.
     */
    T refreshableView;
    private OnRefreshListener<T> refreshListener;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private boolean loadMoreEnabled = true;
    private boolean hasMoreData = true;

    /**
     * Minimum drag in pixels before a move counts as a pull rather than a tap or jitter.
     */
    private final int touchSlop;
    // 拉出多远（像素）之后松开才刷新
    private final int refreshDistance;
    /**
     * Y of the previous handled event; reset on each ACTION_DOWN and advanced on each MOVE so
     * pullOffset sums per-event deltas.
     */
    private float lastMotionY = -1;
    // >0 下拉中，<0 上拉中
    private float pullOffset;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels; at density 3.0 this is 180px, and since pulls are halved before
        // comparison the finger must travel 360px.
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context, false);
        footerLayout = new LoadingLayout(context, true);
        // Runs during this constructor, so a subclass implementation executes before that
        // subclass's own field initializers and constructor body.
        refreshableView = createRefreshableView(context, attrs);
        headerLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the content fill whatever the header and footer leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 创建可刷新的内容视图
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容视图是否已滑到顶部，可以下拉
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 内容视图是否已滑到底部，可以上拉
     */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public ILoadingLayout getHeaderLoadingLayout() {
        return headerLayout;
    }

    public ILoadingLayout getFooterLoadingLayout() {
        return footerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    /**
     * Also false while canLoadMore fails, so a footer showing no more data blocks pull-up even
     * with pull load switched on.
     */
    public boolean isPullLoadEnabled() {
        return pullLoadEnabled && canLoadMore();
    }

    /**
     * 滑到底部时自动加载更多
     */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled && canLoadMore();
    }

    // 尾部显示“没有更多数据了”时也不再加载
    private boolean canLoadMore() {
        return loadMoreEnabled && hasMoreData
                && footerLayout.getState() != ILoadingLayout.State.NO_MORE_DATA;
    }

    /**
     * 关闭后既不能上拉加载也不会滑动加载
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        // Switching loading off mid-load collapses the footer at once instead of waiting for the
        // caller to complete it.
        if (!loadMoreEnabled && footerLayout.getState() == ILoadingLayout.State.REFRESHING) {
            onPullUpRefreshComplete();
        }
    }

    /**
     * 没有更多数据时尾部显示“没有更多数据了”，不再加载
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // false pins the footer visible in NO_MORE_DATA; true resets it only if it was in that
        // state, leaving a running load untouched.
        if (!hasMoreData) {
            footerLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
            footerLayout.setVisibility(View.VISIBLE);
        } else if (footerLayout.getState() == ILoadingLayout.State.NO_MORE_DATA) {
            footerLayout.setState(ILoadingLayout.State.RESET);
            footerLayout.setVisibility(View.GONE);
        }
    }

    public boolean isPullRefreshing() {
        return headerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    public boolean isPullLoading() {
        return footerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /**
     * 下拉刷新结束，收起头部
     */
    public void onPullDownRefreshComplete() {
        headerLayout.setState(ILoadingLayout.State.RESET);
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * 上拉加载结束，收起尾部（没有更多数据时保留提示）
     */
    public void onPullUpRefreshComplete() {
        // Keeps the no-more-data hint on screen; only setHasMoreData(true) clears it.
        if (footerLayout.getState() == ILoadingLayout.State.NO_MORE_DATA) {
            return;
        }
        footerLayout.setState(ILoadingLayout.State.RESET);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * 开始下拉刷新：显示头部并回调
     */
    public void doPullRefreshing() {
        // Repeated calls are ignored, so the listener fires once per refresh until
        // onPullDownRefreshComplete resets the header.
        if (isPullRefreshing()) {
            return;
        }
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        headerLayout.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    /**
     * 开始加载更多：显示尾部并回调
     */
    protected void startLoading() {
        // Refuses while either request runs, so a load never starts on top of a refresh.
        if (isPullLoading() || isPullRefreshing()) {
            return;
        }
        footerLayout.setState(ILoadingLayout.State.REFRESHING);
        footerLayout.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With both directions off, every event passes through to the content view.
        if (!isPullRefreshEnabled() && !isPullLoadEnabled()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                pullOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - lastMotionY;
                // Only moves larger than touchSlop count; returning true sends the rest of the
                // gesture to onTouchEvent.
                if (Math.abs(deltaY) > touchSlop) {
                    if (deltaY > 0 && isPullRefreshEnabled() && !isPullRefreshing() && isReadyForPullDown()) {
                        // Re-anchoring here keeps the slop distance itself out of pullOffset.
                        lastMotionY = ev.getY();
                        return true;
                    }
                    if (deltaY < 0 && isPullLoadEnabled() && !isPullLoading() && isReadyForPullUp()) {
                        lastMotionY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                pullOffset = 0;
                // Claiming DOWN keeps the later events of the gesture coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive total means a downward pull and a negative one an upward pull; the
                // sign picks which layout responds.
                pullOffset += ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                if (pullOffset > 0 && isPullRefreshEnabled() && !isPullRefreshing()) {
                    headerLayout.setVisibility(View.VISIBLE);
                    // Half the finger travel is compared: with refreshDistance 120px, a 200px drag
                    // gives 100 and stays PULL_TO_REFRESH, while 240px gives 120 and switches to
                    // RELEASE_TO_REFRESH.
                    headerLayout.setState(pullOffset / 2 >= refreshDistance
                            ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
                } else if (pullOffset < 0 && isPullLoadEnabled() && !isPullLoading()) {
                    footerLayout.setVisibility(View.VISIBLE);
                    footerLayout.setState(-pullOffset / 2 >= refreshDistance
                            ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP, and header and footer are checked independently.
                if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                    headerLayout.setState(ILoadingLayout.State.RESET);
                    // doPullRefreshing sets REFRESHING, shows the header and calls the listener; a
                    // header that never passed the threshold is just collapsed below.
                    doPullRefreshing();
                } else if (headerLayout.getState() == ILoadingLayout.State.PULL_TO_REFRESH) {
                    onPullDownRefreshComplete();
                }
                if (footerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                    footerLayout.setState(ILoadingLayout.State.RESET);
                    startLoading();
                } else if (footerLayout.getState() == ILoadingLayout.State.PULL_TO_REFRESH) {
                    onPullUpRefreshComplete();
                }
                pullOffset = 0;
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
