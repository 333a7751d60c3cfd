/*
 * Receives the zipped detail-and-order list and passes its two results to the presenter. It hides
 * the loading view on completion and shows a retryable error on failure.
 */
package com.tortetec.youyoujourney.presenter.product;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;

import java.util.List;

import rx.Subscriber;

class JourneyDetailSubscriber extends Subscriber<List<List>> {
    final JourneyDetailPresenter presenter;

    JourneyDetailSubscriber(JourneyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void onDataLoaded(List<List> data) {
        // Positions follow JourneyZipFunc: outer index 0 holds the detail and index 1 holds the
        // order, each in a one-element list.
        JourneyDetailBean data1 = ((JourneyDetailBean) data.get(0).get(0));
        OrderBean data2 = ((OrderBean) data.get(1).get(0));
        presenter.showDetail(data1);
        presenter.showOrder(data2);
    }

    @Override
    public void onCompleted() {
        // Hiding is skipped when no view is bound.
        if (presenter.getMvpView() != null)
            ((JourneyDetailView) presenter.getMvpView()).hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Exceptions from showing the error are printed instead of rethrown.
            presenter.showLoadError();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(List<List> list) {
        onDataLoaded(list);
    }
}
