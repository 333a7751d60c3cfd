/*
 * A callback pair that reports the ServiceCalendarItemBean chosen as the start and as the end of a
 * date range.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

public interface DatePickerListener {
    void onStartSelected(ServiceCalendarItemBean bean);

    void onEndSelected(ServiceCalendarItemBean bean);
}
