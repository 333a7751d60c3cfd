/*
 * A view contract for a product calendar screen. It receives a day count and the product list for
 * the date picker, and is told to toggle refreshing and to show a loading state.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.domain.CalendarProductBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

/**
 * 产品日历页面
 */
public interface ProductCalendarView extends BaseView{
    /**
     * 展示天数
     * @param days
     */
    void showDayCount(int days);

    /**
     * 展示日历选择器数据
     * @param allItems
     */
    void showProducts(List<CalendarProductBean.DatasBean.ProdlistBean> allItems);

    void setRefreshing(boolean isRefresh);

    void showLoading2();

}
