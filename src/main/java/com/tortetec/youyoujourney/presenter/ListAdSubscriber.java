/*
 * Consumes the combined ad and list result from CombineAdListFunc. The list goes to the
 * presenter's paging handler and the ad goes straight to the view, which is cast to AdRefreshView.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;

import java.util.List;

import rx.Subscriber;

/**
 * 同时加载广告页与列表页数据
 */
class ListAdSubscriber extends Subscriber {
    final LocalListPresenter presenter;
    final boolean isRefresh, isFirstLoad;

    ListAdSubscriber(LocalListPresenter presenter, boolean isRefresh, boolean isFirstLoad) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstLoad = isFirstLoad;
    }

    public void onAdAndListLoaded(List<List> adAndList) {
        // Index 0 holds the list and index 1 the ad, as CombineAdListFunc builds them; the list is
        // handled before the ad.
        LocalListBean localListBean = (LocalListBean) adAndList.get(0).get(0);
        // presenter.page is read when the result arrives, not when the request was made.
        presenter.handleResult(presenter.page, isRefresh, isFirstLoad, localListBean);
        DdrAdBean adBean = (DdrAdBean) adAndList.get(1).get(0);
        ((AdRefreshView) presenter.getMvpView()).setAdResult(adBean);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On failure the view gets a null result through the same refresh or load-more call used
        // on success. Any exception from that call, such as a failed cast, is printed and
        // swallowed.
        try {
            if (isRefresh) {
                ((AdRefreshView) presenter.getMvpView()).refresh(isFirstLoad, null);
            } else {
                ((AdRefreshView) presenter.getMvpView()).loadMore(null);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onNext(Object List) {
        onAdAndListLoaded((List) List);
    }
}
