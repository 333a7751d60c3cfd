package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Turns refreshing on or off for an R-typed list.
 */
public interface RefreshView<R> extends ListView2<R> {
    /**
     * @param enable  refresh enable
     */
    void setRefreshEnabled(boolean enable);
}
