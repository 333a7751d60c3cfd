/*
 * Receives the collection list response for CollectionPresenter and routes it to the presenter's
 * CollectionView. The refresh and reload flags captured at construction decide whether the list is
 * appended or replaces the shown data, and which error code the view gets.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserCollectionBean;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.ui.view.CollectionView;

import java.util.List;

import rx.Subscriber;

class CollectionListSubscriber extends Subscriber {

    final CollectionPresenter presenter;
    final boolean isRefresh;
    final boolean isReload;

    CollectionListSubscriber(CollectionPresenter collectionPresenter, boolean refresh, boolean reload) {
        this.presenter = collectionPresenter;
        this.isRefresh = refresh;
        this.isReload = reload;
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not a UserCollectionBean fails this cast.
        handleCollectionList((UserCollectionBean) o);
    }

    public void handleCollectionList(UserCollectionBean userCollectionBean) {
        List<Collection> collectList = userCollectionBean.datas.collectList;
        // With both flags false the list goes to loadMore; if either is true it goes to
        // refresh(true, ...). For example, a reload that is not a refresh still replaces the shown
        // collections.
        if (!isRefresh && !isReload) {
            ((CollectionView) presenter.getMvpView()).loadMore(collectList);
        } else {
            ((CollectionView) presenter.getMvpView()).refresh(true, collectList);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Only isRefresh picks the code: 1 for a refresh, 2 for reloads and load-more. The
                // null check skips the view call after unbinding, and exceptions from the view are
                // caught and printed.
                if (isRefresh) {
                    ((CollectionView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((CollectionView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}
