/*
 * Holds the user's trip orders: datas pairs an orderlist of Order records with an int orderCount,
 * beside an int status, a message and a curtime string. Data and Order are inner classes, so each
 * instance keeps a hidden reference to its enclosing UserJoinBean. Serializing one of them also
 * writes that outer object, which is why the outer class must implement Serializable too.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * description: 我的旅行
 */

public class UserJoinBean implements Serializable {

    /**
     * status : 1
     * message :
     */


    public Data datas;
    public int status;
    public String message;
    public String curtime;

    public class Data implements Serializable {
        public List<Order> orderlist;
        public int orderCount;
    }

    /**
     * Money fields such as adultprice, totalmoney, discountsum and acttotalmoney are strings, so
     * parse them, for example with BigDecimal, before any arithmetic.
     */
    public class Order implements Serializable {
        public String pid;
        public String productname;
        public String birthday;
        public String id;
        public String username;
        public String canceltime;
        public String startdate;
        public String starttime;
        public String uid;
        public String photo;
        public String creationdate;
        public String code;
        public String linkmobile;
        public String linkyyid;
        public String adultprice;
        public String isrefund;
        public String orderno;
        public String usermobile;
        public String childnumber;
        public String childprice;
        public String sellerid;
        public String paymenttime;
        public String enddate;
        public String discountsum;
        public String isconfirm;
        public String totalmoney;
        public String signature;
        public String buyerName;
        public String adultnumber;
        public String fare;
        public String acttotalmoney;
        public String endtime;
        public String type;
        public String sex;
        public String tradestate;
        public String mainphoto;
        public String buyerMobile;
        public String commentflag;
        public String meno;
        public String userPhoto;
        public String linkman;

    }

}
