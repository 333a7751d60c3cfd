package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Adds a single signal to ListView2 for an empty selection.
 */
public interface SelectEmptyView<T> extends ListView2<T> {
    void showSelectEmpty();
}
