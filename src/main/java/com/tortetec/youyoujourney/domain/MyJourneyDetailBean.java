/*
 * Holds the detail response for one post, with the post fields both directly on this class and
 * again inside the data object; nothing copies values between the two. Photos at both levels use
 * the single PhotosEntity type declared here.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 游记详情
 */
public class MyJourneyDetailBean {

    public String status;
    public String message;
    public DataEntity data;
    public String cmtCount;
    public String zanCount;
    /**
     * Same element type as the inner copy's photos list, so photo entries can move between the two
     * lists without conversion.
     */
    public List<PhotosEntity> photos;
    public String commentnum;
    public String creationdate;
    public String dealtime;
    public String flag;
    public String hits;
    public String isvisual;
    public String label;
    public String operator;
    public String photocount;
    public String picpath;
    public String position;
    public String postcontent;
    public String travelid;
    public String uid;
    public String zannum;

    /**
     * Has no label field, so a label can only come from the top-level copy.
     */
    public static class DataEntity {
        public String uid;
        public String zannum;
        public String zanCount;
        public String travelid;
        public String position;
        public String picpath;
        public String flag;
        public String postcontent;
        public String cmtCount;
        public String isvisual;
        public String creationdate;
        public String dealtime;
        public String operator;
        public String hits;
        public String commentnum;
        public String photocount;
        public List<PhotosEntity> photos;
    }

    public static class PhotosEntity {
        public String photo;
    }

    public static class ZanlistEntity {
        public String uid;
        public String username;
        public String type;
        public String birthday;
        public String sex;
        public String mobile;
        public String signature;
        public String photo;
        public String commentdate;
        public String travelid;
        public String yyid;
    }
}
