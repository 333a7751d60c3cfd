/*
 * Adds one call to ListDataView that enables or disables refreshing.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

public interface RefreshView<R> extends ListDataView<R> {
    /**
     * @param enable  refresh enable
     */
    void setRefreshEnabled(boolean enable);
}
