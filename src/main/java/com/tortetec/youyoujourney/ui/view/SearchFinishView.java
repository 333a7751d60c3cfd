package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Adds one signal to ListView2: a search finished with no data.
 */
public interface SearchFinishView<T> extends ListView2<T> {
    /**
     * show search without data
     */
    void showSearchHasFinish();
}
