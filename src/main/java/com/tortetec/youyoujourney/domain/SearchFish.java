/*
 * One expert row in a search result; every field is a String except the int result and type.
 */
package com.tortetec.youyoujourney.domain;

//达人
public class SearchFish {

    public String uid;
    public String username;
    public String sex;
    public String career;
    public String birthday;
    public String totalscore;//评分  进度
    public String photo;
    public String typealias;//达人类型 型的答主
    public String typealias2;//车上
    public int result;
    public int type;
}
