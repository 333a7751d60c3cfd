package com.tortetec.youyoujourney.domain;

public class SearchProductBean {
    public String price;
    public String pid;//id
    public String productname;//名字
    public String username;// 作者
    public String mainphoto;//图片
    public String actprice;//原价
    public int result;
    public int searchType;//搜索type
    public String id; // id
    /**
     * type starts as "1", so a bean built in code defaults to 我的旅程.
     */
    public String type="1"; //是我的旅程 还是定制 默认是我的旅程
}
