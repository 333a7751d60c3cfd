/*
 * Holds destination areas with an int status, and overrides toString at each level so the tree
 * prints readably in logs.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 我的目的地
 */

public class UserAreaBean {

    public Data datas;
    public int status;
    public String message;


    @Override
    public String toString() {
        // Concatenation calls datas.toString(), or prints null when datas is null, e.g.
        // UserAreaBean{datas=null, status=1, message='ok'}.
        return "UserAreaBean{" +
                "datas=" + datas +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    public class Data {
        public int areacount;
        public List<Area> arealist;
        public List<Area> destlist;

        @Override
        public String toString() {
            // Only areacount and arealist are printed; destlist is left out, and arealist prints
            // through List.toString, which calls Area.toString on each entry.
            return "Data{" +
                    "areacount=" + areacount +
                    ", arealist=" + arealist +
                    '}';
        }
    }
    public class Area {
        public String areacode;
        public String areaname;
        public String zimu;
        public String rank;
        public String personnum;
        public String productnum;

        @Override
        public String toString() {
            // Prints just areacode and areaname, e.g. Area{areacode='a1', areaname='b'}; the other
            // four fields never appear.
            return "Area{" +
                    "areacode='" + areacode + '\'' +
                    ", areaname='" + areaname + '\'' +
                    '}';
        }
    }
}
