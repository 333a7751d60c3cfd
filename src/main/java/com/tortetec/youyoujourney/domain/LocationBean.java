/*
 * Holds a status, a message and one area's name and code, all as text.
 */
package com.tortetec.youyoujourney.domain;

/**
 * 获取位置
 */
public class LocationBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {
        public String areaname;
        public String areacode;
    }
}
