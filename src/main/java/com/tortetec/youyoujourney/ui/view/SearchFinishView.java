package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Adds one signal to ListDataView: a search finished with no data.
 */
public interface SearchFinishView<T> extends ListDataView<T> {
    /**
     * show search without data
     */
    void showSearchHasFinish();
}
