/*
 * Adds one call to ListDataView that sets the refreshing state itself.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

public interface RefreshableView<T> extends ListDataView<T>{
    /**
     * @param refresh  refresh state
     */
    void setRefreshing(boolean refresh);
}
