/*
 * Delivers one page of a guide's product list to the list view, choosing between refresh and
 * loadMore, and reports failures through setRequestResult.
 */
package com.tortetec.youyoujourney.presenter.product;

import com.tortetec.youyoujourney.domain.JourneyListInfoBean;
import com.tortetec.youyoujourney.ui.view.BaseDataView;

import java.util.List;

import rx.Subscriber;

class ProductListSubscriber extends Subscriber<JourneyListInfoBean> {
    final OtherPublishPresenter presenter;
    /**
     * Passed unchanged to the view's refresh call, and also chooses the code sent in onError.
     */
    final boolean isRefresh;
    final boolean isFirstLoad;

    ProductListSubscriber(OtherPublishPresenter presenter, boolean refresh, boolean firstLoad) {
        this.presenter = presenter;
        isRefresh = refresh;
        isFirstLoad = firstLoad;
    }

    // isFirstLoad replaces the shown list, otherwise the page is appended.
    public void onDataReceived(JourneyListInfoBean bean) {
        List<JourneyListInfoBean.DatasEntity.ProdslistEntity> prodslist = bean.datas.prodslist;
        if (isFirstLoad) {
            ((BaseDataView) presenter.getMvpView()).refresh((isRefresh), prodslist);
        } else {
            ((BaseDataView) presenter.getMvpView()).loadMore(prodslist);
        }
    }

    /**
     * Completion needs no action, since the page was already delivered in onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            if (presenter.getMvpView() != null) {
                // Reports 1 when the failed request was a refresh and 2 otherwise. Nothing is
                // reported if no view is bound, and exceptions from the view are printed.
                if (isRefresh) {
                    ((BaseDataView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((BaseDataView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(JourneyListInfoBean journeyListInfoBean) {
        onDataReceived(journeyListInfoBean);
    }
}
