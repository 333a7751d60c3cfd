/*
 * Receives the month calendar response. onNext casts it to CalendarBean and shows the items built
 * from its day list for the requested month. Completion and error only hide the loading indicator,
 * so a failed request shows nothing more.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarBean;

import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

class MonthSubscriber extends Subscriber{
    final CalendarPresenter2 presenter;
    final Calendar calendar;

    MonthSubscriber(CalendarPresenter2 presenter, Calendar calendar) {
        this.presenter = presenter;
        this.calendar = calendar;
    }

    public void showMonth(CalendarBean result) {
        List<CalendarBean.DatasBean.DaylistBean> mDays = result.datas.daylist;

        presenter.getMvpView().showCalendarItems(presenter.buildItems(mDays, calendar));
    }

    @Override
    public void onCompleted() {
        // hideLoading is reached through completion and through onError.
        presenter.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.getMvpView().hideLoading();
    }

    @Override
    public void onNext(Object o) {
        showMonth((CalendarBean) o);
    }
}
