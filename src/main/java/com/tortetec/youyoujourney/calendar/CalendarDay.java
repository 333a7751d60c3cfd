/*
 * Holds one calendar date as public year, month and day ints; it is Serializable.
 */
package com.tortetec.youyoujourney.calendar;

import java.io.Serializable;

/**
 * 日历上的一天：年、月（1-12）、日；toString 为 yyyy-MM-dd
 */
public class CalendarDay implements Serializable {

    public int year;
    public int month;
    public int day;

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        // Month and day below 10 get a leading zero, so month 3 day 17 prints as 03-17; the year
        // is printed as is.
        return year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
