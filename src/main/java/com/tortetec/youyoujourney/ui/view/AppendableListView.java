package com.tortetec.youyoujourney.ui.view;

import java.util.List;

/**
 * Extends LoadingView, so implementers also supply its dialog and message calls.
 */
public interface AppendableListView<T> extends LoadingView<T>{

    /**
     * @param list  add append data
     */
    void appendItems(List<T> list, boolean refresh);

    /**
     * @param items   show items
     */
    void showItems(List<T> items, int count, boolean clear);
}
