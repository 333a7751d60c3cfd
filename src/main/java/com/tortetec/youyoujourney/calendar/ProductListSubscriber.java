/*
 * Receives the product list of CalendarPresenter.loadDayProducts: each response stops the view's
 * refresh indicator and shows datas.prodlist, completion hides the loading state, and an error
 * stops refreshing and logs the message.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarProductBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class ProductListSubscriber extends Subscriber {
    final CalendarPresenter presenter;

    ProductListSubscriber(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleProducts(CalendarProductBean calendarProductBean) {
        presenter.getMvpView().setRefreshing(false);
        presenter.getMvpView().showProducts(calendarProductBean.datas.prodlist);
    }

    @Override public void onCompleted() {
        presenter.getMvpView().hideLoading();
    }

    @Override public void onError(Throwable e) {
        e.printStackTrace();
        presenter.getMvpView().setRefreshing(false);
        AppLog.logError("error----" + e.getMessage());
    }

    /**
     * Each item is cast to CalendarProductBean before it is handled.
     */
    @Override public void onNext(Object o) {
        handleProducts((CalendarProductBean) o);
    }
}
