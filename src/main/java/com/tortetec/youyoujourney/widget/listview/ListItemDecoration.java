package com.tortetec.youyoujourney.widget.listview;

/**
 * 列表条目的额外内容（由列表页面的 createItemDecoration 提供，交给 PullToRefreshListView.setItemDecoration），
 * 不需要时页面返回 null
 */
public interface ListItemDecoration {
}
