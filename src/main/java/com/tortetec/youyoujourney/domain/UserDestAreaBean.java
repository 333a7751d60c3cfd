/*
 * Holds a destination-area list with an int status: datas pairs destlist entries of code, name,
 * rank and count strings with an int destcount.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class UserDestAreaBean {

    public Data datas;
    public int status;
    public String message;

    public class Data {
        public List<Area> destlist;
        public int destcount;
    }

    public class Area {
        public String areacode;
        public String areaname;
        public String rank;
        public String personnum;
        public String productnum;
        public String zimu;

    }
}
