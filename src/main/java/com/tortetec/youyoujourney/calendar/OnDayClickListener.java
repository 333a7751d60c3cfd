/*
 * A callback for a clicked day, carrying the adapter's viewType value, the cell position and its
 * item.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.ServiceCalendarItemBean;

public interface OnDayClickListener {
    void onDayClick(int viewType, int position, ServiceCalendarItemBean bean);
}
