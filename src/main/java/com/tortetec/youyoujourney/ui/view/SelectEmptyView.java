package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Adds a single signal to ListDataView for an empty selection.
 */
public interface SelectEmptyView<T> extends ListDataView<T> {
    void showSelectEmpty();
}
