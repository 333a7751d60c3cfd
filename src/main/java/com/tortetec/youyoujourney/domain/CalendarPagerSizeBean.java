/*
 * Holds a response whose DatasBean gives num and pageSize as ints, defaulting to 0, and maxdate as
 * a String.
 */
package com.tortetec.youyoujourney.domain;

public class CalendarPagerSizeBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {

        public int num;
        public int pageSize;
        public String maxdate;
    }
}
