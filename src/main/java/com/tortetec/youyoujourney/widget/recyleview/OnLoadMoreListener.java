/*
 * Receives PullToRecyclerView's request to fetch the next page.
 */
package com.tortetec.youyoujourney.widget.recyleview;

/**
 * PullToRecyclerView 滑到底部时回调，加载下一页。
 */
public interface OnLoadMoreListener {
    void loadMore();
}
