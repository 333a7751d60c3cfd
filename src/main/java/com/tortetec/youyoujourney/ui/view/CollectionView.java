/*
 * Adds one callback to ListDataView: cancelling the entry at a position failed.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

public interface CollectionView<R> extends ListDataView<R> {
    /**
     * @param position   cancel position
     */
    void userCollectionCancelError(int position);
}
