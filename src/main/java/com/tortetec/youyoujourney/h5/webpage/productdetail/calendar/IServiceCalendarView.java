/*
 * Callbacks through which the calendar presenter delivers the product id and the grouped months to
 * the screen.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IServiceCalendarView extends BaseView {
    void setProductId(String pid);

    void setMonths(Map<String, List<String>> mDayMap, ArrayList<String> mMonthList);
}
