/*
 * Turns the calendar extras into month pages for the view. parserData reads the date and price
 * lists and passes the first price's product id to the view. It then groups the dates by
 * year-month, in the order each month first appears, and hands the map and the ordered month list
 * to setMonths. With no dates it lists three consecutive months from today and leaves the day map
 * empty. A view must be bound before parserData runs, since both results go through getMvpView.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.os.Bundle;

import com.tortetec.youyoujourney.h5.webpage.productdetail.ServicePriceBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPresenter extends BasePresenter<IServiceCalendarView> {

    private ArrayList<ServicePriceBean.DatasBean.DatelistBean> mDateList;
    private ArrayList<ServicePriceBean.DatasBean.ProductInfo.PriceEntity> mPriceList;

    public void parserData(Bundle extras) {
        mDateList = extras.getParcelableArrayList("DATE_LIST");
        mPriceList = extras.getParcelableArrayList("PRICE_LIST");

        // Only the first price entry's pid is used. With no prices, the view never receives a
        // product id.
        if (mPriceList != null && !mPriceList.isEmpty()){
            ServicePriceBean.DatasBean.ProductInfo.PriceEntity priceEntity = mPriceList.get(0);
            getMvpView().setProductId(priceEntity.pid);
        }
        ArrayList<String> mMonthList = new ArrayList<>();
        Map<String, List<String>> mDayMap = new HashMap<>();   //月==天
        if (mDateList != null && !mDateList.isEmpty()) {
            for (ServicePriceBean.DatasBean.DatelistBean bean : mDateList) {
                String key = bean.year + "-" + bean.month;   //年-月
                // Each day entry is the formatted pdate joined to haveOrder by "-". A month's list
                // keeps its dates in input order.
                String value = CommonUtils.formatDate(bean.pdate) + "-" + bean.haveOrder;    //天-是否有订单
                List<String> list;
                // The month list doubles as the set of months already seen. A new key gets a fresh
                // list and a known key appends to its existing one, so dates of one month are
                // grouped even when they are not adjacent in the input.
                if (!mMonthList.contains(key)) {
                    mMonthList.add(key);
                    list = new ArrayList<>();
                } else {
                    list = mDayMap.get(key);
                }
                list.add(value);
                mDayMap.put(key, list);
            }
        } else {
            // 没有日期数据时,从当前月份起显示三个月
            String[] s = CommonUtils.getTodayDate().split("-");
            int month = CommonUtils.parseIntSafe(s[1]);
            for (int i = 0; i < 3; i++) {
                int m = month + i;
                // Months past 12 roll into the next year. Starting at month 11 gives months 11 and
                // 12 of this year and month 1 of the next. The second dash-separated part of
                // today's date is taken as the month.
                String y = m > 12 ? String.valueOf(CommonUtils.parseIntSafe(s[0]) + 1) : s[0];
                mMonthList.add(y + "-" + String.valueOf((m > 12 ? m - 12 : m)));
            }
        }
        getMvpView().setMonths(mDayMap, mMonthList);
    }
}
