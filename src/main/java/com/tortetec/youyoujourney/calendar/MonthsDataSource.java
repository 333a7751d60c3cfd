/*
 * Builds the twelve months shown by SingleDatePickerDialog, starting with the current month. When
 * an Rx Observable created from it is subscribed, it emits them as one ServiceCalendarBean, each
 * with its day items from CalendarUtils.buildServiceItems.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarBean;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;

class MonthsDataSource implements Observable.OnSubscribe {

    final SingleDatePickerDialog dialog;

    MonthsDataSource(SingleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    public void buildMonths(Subscriber<? super ServiceCalendarBean> subscriber) {
        ServiceCalendarBean serviceCalendarBean = new ServiceCalendarBean();
        serviceCalendarBean.data = new ArrayList<>();
        // Entry i is i months after the current month. Each month starts on day 1, so day is "1"
        // and month is stored 1-based.
        for (int i = 0; i < 12; i++) {
            Calendar dateCal = dialog.getCalendarOfMonth(i);
            ServiceCalendarBean.ServiceCalendarListBean calendar = new ServiceCalendarBean.ServiceCalendarListBean();
            calendar.year = String.valueOf(dateCal.get(Calendar.YEAR));
            calendar.month = String.valueOf(dateCal.get(Calendar.MONTH) + 1);
            calendar.day = String.valueOf(dateCal.get(Calendar.DAY_OF_MONTH));
            calendar.itemData = CalendarUtils.buildServiceItems(dateCal);
            serviceCalendarBean.data.add(calendar);
        }
        // A single value is emitted, and onCompleted is not called here.
        subscriber.onNext(serviceCalendarBean);
    }

    @Override
    public void call(Object t) {
        // The subscriber arrives as a raw Object because the OnSubscribe type is raw, so it is
        // cast back here.
        buildMonths((Subscriber<? super ServiceCalendarBean>) t);
    }
}
