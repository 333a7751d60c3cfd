/*
 * Order query response whose datas wraps one trade. Here counts are ints and creationdate is a
 * long, while prices and totals stay strings. The nested static classes are Serializable with
 * fixed serialVersionUIDs, but OrderInfoBean itself is not.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

/**
 * 订单查询
 */
public class OrderInfoBean {

    public DatasEntity datas;
    public String message;
    public String status;

    /**
     * datas prints in Object's default form, since DatasEntity does not override toString.
     */
    @Override
    public String toString() {
        return "OrderInfoBean{" +
                "datas=" + datas +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public static class DatasEntity implements Serializable {
        private static final long serialVersionUID = 9L;
        public TradeEntity trade;

        public static class TradeEntity implements Serializable {
            private static final long serialVersionUID = 10L;

            /**
             * Primitive counts default to 0 when not set, unlike the string fields, which default
             * to null.
             */
            public int adultnumber;// 成人数量

            public String adultprice;// 成人价格

            public int childnumber;// 儿童数量

            public String childprice;// 儿童价格

            public long creationdate;// 创建时间戳

            public String fare;

            public String linkman;// 联系人姓名

            public String linkmobile;// 联系人电话

            public String linkyyid;// 联系人游游ID

            public String meno;// 订单备注

            public String orderno;// 订单编号

            public String pid;// 产品id

            public String sellerid;// 服务者id

            public String startdate;// 游玩日期

            public String starttime;// 游玩开始时间

            public String totalmoney;// 订单总价

            public String uid;// 服务者uid
        }
    }
}
