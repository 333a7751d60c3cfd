/*
 * Holds a trip-list response: a status and a message, then a data block with a count and two lists
 * that share one item type, so the same code can read items from either list. Every value except
 * the nested objects is a String, so prices, counts, dates and flags come as text and must be
 * parsed by the reader. Items and their embedded user details implement Serializable, so an item
 * can be written whole through Java serialization.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 旅程列表
 */
public class JourneyListBean {
    public String status;
    public String message;
    /**
     * Null until set, so check it before reading the count or the lists.
     */
    public DatasEntity datas;

    public static class DatasEntity {
        /**
         * A text count kept apart from the list sizes; nothing here keeps the two in step.
         */
        public String prodcount;
        public List<ProdlistEntity> prodlist;
        public List<ProdlistEntity> guideslist;

        public static class ProdlistEntity implements Serializable {
            /**
             * Fixed version number for Java serialization; changing it makes items serialized
             * earlier unreadable.
             */
            private static final long serialVersionUID = 3L;
            public String pid;
            public String productname;
            public String desti;
            public String actprice;
            public String price;
            public String adultprice;
            public String mainphoto;
            public String operator;
            public String numberset;
            public String destiname;
            public String detail;
            public String pcode;
            public String meno;
            public String minnumber;
            public String maxdate;
            public String advanceday;
            public String isrefund;
            public String refundpolicy;
            public String duration;
            public String commentnum;
            public String intro;
            public String policy;
            public String producttype;
            public String pdate;
            public String meetlocation;
            public String uid;
            public String cost;
            public String cur_user_follow;// 0：没关注，1：已关注
            /**
             * Starts as "1" and keeps that value unless something assigns another.
             */
            public String type = "1";
            public UserinfoEntity userinfo;

            public static class UserinfoEntity implements Serializable {
                private static final long serialVersionUID = 4L;
                public String turename;
                public String photo;
                public String sex;
                public String totalscore;
                public String introduction;
                public String birthday;
                public String label;
                public String username;
                public String uid;
                public String career;
                public String mobile;

            }
        }
    }
}
