package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Starts or stops the list's refreshing state.
 */
public interface RefreshableView<T> extends ListView2<T>{
    /**
     * @param refresh  refresh state
     */
    void setRefreshing(boolean refresh);
}
