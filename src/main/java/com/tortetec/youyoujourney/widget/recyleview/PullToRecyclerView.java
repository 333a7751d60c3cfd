/*
 * A RecyclerView that wraps the caller's adapter in FooterAdapter, which appends one footer row
 * holding a loading container and an end container. Scroll callbacks run checkLoadMore, which sets
 * loading, shows the loading container and calls the listener once the last data row is visible.
 * loading then blocks further calls until finishLoadMore or onNoMoreData clears it. The flags
 * loading and noMoreData are the only inputs to refreshFooter, which every state change calls to
 * pick the visible part of the footer.
 */
package com.tortetec.youyoujourney.widget.recyleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 可上拉加载更多的 RecyclerView。
 * 列表末尾多出一个尾部条目：加载中显示 loadingView，没有更多数据时显示 endView，其余时候不占高度。
 * 滑到最后一项且允许加载时回调 {@link OnLoadMoreListener#loadMore()}，
 * 调用方在数据返回后调用 finishLoadMore()；没有更多时调用 onNoMoreData()，刷新时 resetLoadMore()。
 */
public class PullToRecyclerView extends RecyclerView {

    private boolean loadMoreEnabled = true;
    /**
     * loading is set only by checkLoadMore and cleared only by finishLoadMore or onNoMoreData.
     */
    private boolean loading;
    /**
     * Cleared only by resetLoadMore.
     */
    private boolean noMoreData;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Built once and reused for every footer holder, so its parent can change over time.
     */
    private LinearLayout footerView;
    private FrameLayout loadingContainer;
    private FrameLayout endContainer;
    private FooterAdapter footerAdapter;

    public PullToRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.VERTICAL);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingContainer = new FrameLayout(context);
        endContainer = new FrameLayout(context);
        footerView.addView(loadingContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.addView(endContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshFooter();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled also fires when a layout changes the visible range, so a short list
                // already showing its last row can start loading without any scroll.
                checkLoadMore();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * 设置数据适配器，内部在其后面接一个尾部条目。
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (footerAdapter != null) {
            // Unregistering stops the previous inner adapter from forwarding changes into a
            // wrapper that is no longer attached.
            footerAdapter.inner.unregisterAdapterDataObserver(footerAdapter.observer);
        }
        if (adapter == null) {
            footerAdapter = null;
            super.setAdapter(null);
            return;
        }
        footerAdapter = new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * 网格布局时尾部条目占满一行。
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            // The lookup reads footerAdapter on each call, so it follows later setAdapter calls;
            // other positions defer to the lookup that was installed before.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (footerAdapter != null && position == footerAdapter.getItemCount() - 1) {
                        // The footer is the last wrapper position; spanning the full count gives
                        // it a row of its own.
                        return grid.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
        super.setLayoutManager(layout);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 加载中显示的视图（替换原有的）。
     */
    public void setLoadingView(View view) {
        loadingContainer.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so it is removed from its current one first;
            // addView would otherwise throw.
            detach(view);
            loadingContainer.addView(view);
        }
        refreshFooter();
    }

    /**
     * 没有更多数据时显示的视图（替换原有的）。
     */
    public void addEndView(View view) {
        endContainer.removeAllViews();
        if (view != null) {
            detach(view);
            endContainer.addView(view);
        }
        refreshFooter();
    }

    /**
     * 同 addEndView(View)，按给定布局参数放置。
     */
    public void addEndView(View view, LinearLayout.LayoutParams params) {
        if (view != null && params != null) {
            // The view sits in a FrameLayout, so width, height and margins are copied into
            // FrameLayout params, and the end container takes the requested width.
            view.setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
            ((FrameLayout.LayoutParams) view.getLayoutParams()).setMargins(params.leftMargin, params.topMargin,
                    params.rightMargin, params.bottomMargin);
            endContainer.setLayoutParams(new LinearLayout.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addEndView(view);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 本页加载结束，隐藏加载中视图。
     */
    public void finishLoadMore() {
        loading = false;
        // Clearing loading lets the next scroll or layout callback fire loadMore again; no check
        // runs from here.
        refreshFooter();
    }

    /**
     * 重新开始分页（刷新时），隐藏“没有更多”视图。
     */
    public void resetLoadMore() {
        noMoreData = false;
        // Only noMoreData is cleared; a load still marked in progress stays in progress.
        refreshFooter();
    }

    /**
     * 没有更多数据：停止加载并显示尾部视图。
     */
    public void onNoMoreData() {
        loading = false;
        noMoreData = true;
        refreshFooter();
    }

    public boolean isLoading() {
        return loading;
    }

    private void refreshFooter() {
        loadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Loading wins: with both flags true only the loading container is visible.
        endContainer.setVisibility(noMoreData && !loading ? View.VISIBLE : View.GONE);
        footerView.setVisibility(loading || noMoreData ? View.VISIBLE : View.GONE);
    }

    void checkLoadMore() {
        if (!loadMoreEnabled || loading || noMoreData || loadMoreListener == null || footerAdapter == null) {
            return;
        }
        // An empty data set never requests more, although the footer row at position 0 counts as
        // visible.
        if (footerAdapter.inner.getItemCount() == 0) {
            return;
        }
        int lastVisible = findLastVisiblePosition();
        // The wrapper count includes the footer, so count minus 2 is the last data row: with 20
        // data items the count is 21 and position 19 or later triggers loading.
        if (lastVisible >= footerAdapter.getItemCount() - 2) {
            loading = true;
            refreshFooter();
            loadMoreListener.loadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each staggered span reports its own last position; the largest is the furthest
            // visible item.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers give -1, which is below the threshold of at least 0 that a
        // non-empty list yields, so they never trigger loading.
        return -1;
    }

    /**
     * 在数据条目后接一个尾部条目的适配器，数据变化原样转发。
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        /**
         * Rows of an inner adapter that returns this same view type would be created as the
         * footer.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
        final Adapter inner;
        final AdapterDataObserver observer;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Positions are forwarded unchanged because data rows keep the same positions inside
            // the wrapper.
            inner.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is turned into a full refresh.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position == inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The single footerView may still belong to an earlier holder's parent, so it is
                // detached first.
                detach(footerView);
                return new ViewHolder(footerView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer position is skipped; its content is driven by refreshFooter, not by
            // binding.
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the data count, so an empty data set still yields the footer
            // row.
            return inner.getItemCount() + 1;
        }
    }
}
