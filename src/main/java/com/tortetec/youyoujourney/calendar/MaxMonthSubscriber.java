/*
 * Receives the furthest-month response of CalendarPresenter.loadMaxMonth, hides the loading state
 * and tells the view how many month pages to show. The count is the value
 * CommonUtils.getMonthsBetween returns for datas.maxdate plus one, which includes the current
 * month, so a difference of 3 gives 4 pages. Errors only hide the loading state and print the
 * stack trace.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarPagerSizeBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import rx.Subscriber;

class MaxMonthSubscriber extends Subscriber {
    final CalendarPresenter presenter;

    MaxMonthSubscriber(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleMaxMonth(CalendarPagerSizeBean calendarPagerSizeBean) {
        presenter.getMvpView().hideLoading();
        int monthDiff = CommonUtils.getMonthsBetween(calendarPagerSizeBean.datas.maxdate);
        presenter.getMvpView().showDayCount(monthDiff + 1);
    }

    @Override public void onCompleted() {
        presenter.getMvpView().hideLoading();
    }

    @Override public void onError(Throwable e) {
        presenter.getMvpView().hideLoading();
        e.printStackTrace();
    }

    /**
     * The Subscriber is untyped, so each item is cast; a response of another type would throw
     * ClassCastException here.
     */
    @Override public void onNext(Object o) {
        handleMaxMonth((CalendarPagerSizeBean) o);
    }
}
