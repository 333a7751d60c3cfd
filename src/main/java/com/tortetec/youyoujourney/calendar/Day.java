/*
 * Carries one day's price data for the calendar as public String fields plus a bookable flag. All
 * of them are set together by the single constructor.
 */
package com.tortetec.youyoujourney.calendar;

import java.io.Serializable;

/**
 * 日历中某一天的价格信息（来自产品价格列表）
 */
public class Day implements Serializable {

    public String dayOfMonth;//日
    public String price;//显示的价格
    public String status;//状态文字（剩余量、已满额等）
    public String month;//月
    public String year;//年
    public String times;//产品时间
    public String adultPrice;//成人价
    public String childPrice;//儿童价
    public String state;//预定状态
    public boolean bookable;//是否可预订

    /**
     * Arguments are positional and mostly Strings, so swapping two of them, such as adultPrice and
     * childPrice, still compiles but stores each value in the other field.
     */
    public Day(String dayOfMonth, String price, String status, String month, String year, String times,
               String adultPrice, String childPrice, String state, boolean bookable) {
        this.dayOfMonth = dayOfMonth;
        this.price = price;
        this.status = status;
        this.month = month;
        this.year = year;
        this.times = times;
        this.adultPrice = adultPrice;
        this.childPrice = childPrice;
        this.state = state;
        this.bookable = bookable;
    }
}
