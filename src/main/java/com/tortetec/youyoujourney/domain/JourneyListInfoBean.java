/*
 * Holds a response for one user's list of trip entries: a status and a message, then a data block
 * with a count and a list of entries. Each entry carries its own month and year as text, so any
 * grouping by month is left to whoever reads the list. Unlike the item type of the general trip
 * list, this entry type is not Serializable and embeds no user object.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 我的行程
 */
public class JourneyListInfoBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {
        public String prodsCount;
        public List<ProdslistEntity> prodslist;

        //月份下的具体行程
        public static class ProdslistEntity {
            public String uid;
            public String month;
            public String productname;
            public String desti;
            public String actprice;
            public String price;
            public String mainphoto;
            public String pcode;
            public String meno;
            public String operator;
            public String noreason;
            public String creationdate;
            public String state;
            public String cost;
            public String checktime;
            public String minnumber;
            public String recommendflag;
            public String picpath;
            public String maxdate;
            public String advanceday;
            public String isrefund;
            public String pdate;
            public String refundpolicy;
            public String duration;
            public String meetlocation;
            public String commentnum;
            public String numberset;
            public String isend;
            public String policy;
            public String producttype;
            public String adultprice;
            public String detail;
            public String intro;
            public String pid;
            public String year;
            public String flag;
            /**
             * Defaults to "1"; a value set after construction replaces it.
             */
            public String type = "1";
        }
    }
}
