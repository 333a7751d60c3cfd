/*
 * Holds a product list response: a count string and ProdlistBean entries. Each entry has a name, a
 * photo, an adult price, a pid and a list of TypeBean code and name pairs, nested three levels
 * deep.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class CalendarProductBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {

        public String prodcount;
        public List<ProdlistBean> prodlist;

        public static class ProdlistBean {

            public String productname;
            public String mainphoto;
            public String adultprice;
            public String pid;
            public List<TypeBean> type;

            public static class TypeBean {

                public String code;
                public String name;
            }
        }
    }
}
