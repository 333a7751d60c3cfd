/*
 * Receives the calendar item the user picked, which SingleDatePickerDialog uses to update its
 * title.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

public interface OnDateChangedListener {
    void onDateSelected(ServiceCalendarItemBean selectItem);
}
