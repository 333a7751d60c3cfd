/*
 * Passes a single local list page to the presenter's shared result handler, and reports failures
 * through the view's refresh or load-more path.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;

import rx.Subscriber;

/**
 * 本地指定列表与分页加载
 */
class LocalListSubscriber extends Subscriber {
    final LocalListPresenter presenter;
    final boolean isRefresh, isFirstLoad;

    LocalListSubscriber(LocalListPresenter presenter, boolean isRefresh, boolean isFirstLoad) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstLoad = isFirstLoad;
    }

    public void onLocalListLoaded(LocalListBean localListBean) {
        // Uses presenter.page as it stands when the response arrives.
        presenter.handleResult(presenter.page, isRefresh, isFirstLoad, localListBean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A null result goes to refresh or loadMore depending on isRefresh. The presenter's error
        // state is also shown only if that call throws, for example when the view is not an
        // AdRefreshView.
        try {
            if (isRefresh) {
                ((AdRefreshView) presenter.getMvpView()).refresh(isFirstLoad, null);
            } else {
                ((AdRefreshView) presenter.getMvpView()).loadMore(null);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            presenter.showErrorState();
        }
    }

    @Override
    public void onNext(Object localListBean) {
        onLocalListLoaded((LocalListBean) localListBean);
    }
}
