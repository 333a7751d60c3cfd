/*
 * Holds a calendar response: a day count string and a list of DaylistBean entries, each with three
 * date strings and a count string.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class CalendarBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {

        public String daycount;
        public List<DaylistBean> daylist;

        public static class DaylistBean {

            public String pdate3;
            public String pdate;
            public String pdate2;
            public String count;
        }
    }
}
