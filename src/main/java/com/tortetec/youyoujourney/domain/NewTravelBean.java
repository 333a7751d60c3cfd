/*
 * Serializable travel post entry that also serves as a list row: alongside date parts, text,
 * photos and counts, it carries display flags and an itemType that selects the row type. The extra
 * constructors build rows with just a type, or with a type and a year.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

public class NewTravelBean implements Serializable {

    public String uid;
    public String travelid;
    public String day;
    public String month;
    /**
     * Empty string rather than null unless a constructor sets it.
     */
    public String year = "";
    public String traveldate;
    public String label;
    public String postcontent;
    public String creationdate;
    public int photocount;
    public List<Photo> photos;//有图显示图片
    public String zannum;// 点赞数
    public int commentnum;// 评论数
    public String cur_user_zan;// 0: 没有点过赞 1: 点过
    public String position;//位置

    public boolean showMonth;
    public boolean showDay;
    public boolean showTopLayer;//显示顶层，年份

    public boolean finished = true;

    // 对应Adapter中的条目类型
    public int itemType;

    public NewTravelBean() {
    }

    public NewTravelBean(int itemType) {
        this.itemType = itemType;
    }

    public NewTravelBean(int itemType, String year) {
        this.itemType = itemType;
        this.year = year;
    }

    @Override
    public String toString() {
        // Shows only day, month and year, then appends postcontent after the closing brace.
        return "NewTravelBean{" +
                "day='" + day + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                '}' + postcontent;
    }

    /**
     * Photo must be Serializable so that a post holding photos can be serialized together with its
     * list.
     */
    public static class Photo implements Serializable {
        public String photo;
    }
}
