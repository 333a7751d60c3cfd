/*
 * Holds the reply to an order request: a string status, a message, and datas wrapping a single
 * TradeBean that describes the created order.
 */
package com.tortetec.youyoujourney.domain;

public class ServiceOrderBean {

    /**
     * status : 0
     * message : 产生订单成功！
     */

    public String status;
    public DatasBean datas;
    public String message;

    public static class DatasBean {

        public TradeBean trade;

        /**
         * Money fields (adultprice, fare, totalmoney, acttotalmoney) and adultnumber are Strings;
         * parse them before any arithmetic.
         */
        public static class TradeBean {
            public String adultprice;
            public String pid;
            public String sellerid;
            public String acttotalmoney;
            public String endtime;
            public String creationdate;
            public String enddate;
            public String startdate;
            public String fare;
            public String meno;
            public String totalmoney;
            public String type;
            public String orderno;
            public String uid;
            public String linkmobile;
            public String starttime;
            public String linkman;
            public String adultnumber;
        }
    }
}
