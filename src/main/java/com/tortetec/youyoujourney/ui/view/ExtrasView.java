package com.tortetec.youyoujourney.ui.view;

import android.os.Bundle;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * showLoadMore returns a Bundle here, the same signature as in ArgumentsView, so one class can
 * implement both.
 */
public interface ExtrasView<T> extends ListDataView<T> {
    /**
     * @param hasNoneCollections  finished state
     */
    void setFinished(boolean hasNoneCollections);

    /**
     * @return bundle argument
     */
    Bundle showLoadMore();
}
