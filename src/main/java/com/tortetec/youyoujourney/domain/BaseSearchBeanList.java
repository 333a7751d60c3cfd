/*
 * Holds a search response whose SearchList splits results into three lists that share one
 * SearchBean shape, so every entry has the same fields.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class BaseSearchBeanList {

    public String status;
    public String message;
    public SearchList datas;

    public static class SearchList {
        public List<SearchBean> guidelist;
        public List<SearchBean> locallist;
        public List<SearchBean> prodlist;
    }

    public static class SearchBean {

        public String username;
        public String typealias;
        public String typealias2;
        public String pid;
        public String unit;
        public String totalscore;
        public String uid;
        public String sex;
        public String birthday;
        public String photo;
        public String productname;
        public String price;
        public String actprice;
        public String career;
        public String mainphoto;

        /**
         * The only non-String field; it stays 0 until assigned, since nothing in this class sets
         * it.
         */
        public int mSearchType;

    }
}
