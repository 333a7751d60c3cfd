/*
 * A view contract, extending BaseView, through which the CalendarItemBean cells of a month are
 * handed over for display.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarItemBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

public interface CalendarItemsView extends BaseView{
    /**
     * 展示当月日历
     * @param items
     */
    void showCalendarItems(List<CalendarItemBean> items);
}
