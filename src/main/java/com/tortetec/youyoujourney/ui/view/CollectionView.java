package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * Called with the position whose collection cancel failed.
 */
public interface CollectionView<R> extends ListView2<R> {
    /**
     * @param position   cancel position
     */
    void userCollectionCancelError(int position);
}
