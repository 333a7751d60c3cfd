/*
 * An RxJava Action1 that receives a generated ServiceCalendarBean and hands its data list to the
 * dialog adapter's setDateList.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarBean;

import rx.functions.Action1;

/**
 * 十二个月的日历数据生成后交给日期列表显示
 */
class MonthsLoadedHandler implements Action1<ServiceCalendarBean> {

    final SingleDatePickerDialog dialog;

    MonthsLoadedHandler(SingleDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(ServiceCalendarBean bean) {
        dialog.adapter.setDateList(bean.data);
    }
}
