/*
 * Carries the reply to placing an order: a status and message plus a datas block whose trade
 * object holds the order's number, prices, counts, contact and dates. Data only flows downward
 * through plain public fields; nothing is computed here.
 */
package com.tortetec.youyoujourney.domain;

public class FillServiceBean {

    public DatasBean datas;

    public String message;

    public String status;

    public static class DatasBean {
            /**
             * pid : 735e89e2b66640819ae88a68aa6ca764
             * uid : 3b4d7f6572794575bd7452ce20c21b8f
             * orderno : 20161028112115513
             * adultprice : 0.01
             * adultnumber : 1
             * fare : 0.00
             * actday : 7
             * enddate :
             * type : 1
             * meno :
             * totalmoney : 0.01
             * acttotalmoney : 0.01
             * startdate : 2016-10-29
             * id : f0c7fdbf8f8b43b3bb0a61bca5da7b51
             * creationdate : 2016/10/28 11:21:20
             * starttime :
             * endtime :
             * sellerid : 3b4d7f6572794575bd7452ce20c21b8f
             */

        public TradeBean trade;

        /**
         * Money and counts are strings such as "0.01" or "1", so callers must parse them before
         * doing arithmetic; in the sample, startdate uses dashes while creationdate uses slashes
         * plus a time, so one date pattern cannot read both.
         */
        public static class TradeBean {
            public String pid;
            public String uid;
            public String linkman;
            public String orderno;
            public String adultprice;
            public String adultnumber;
            public String linkmobile;
            public String fare;
            public String enddate;
            public String type;
            public String meno;
            public String totalmoney;
            public String acttotalmoney;
            public String startdate;
            public String creationdate;
            public String starttime;
            public String endtime;
            public String sellerid;

        }

    }

}
