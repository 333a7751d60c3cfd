/*
 * Holds the detail response for one travel post. The same post fields appear twice: directly on
 * this class and again inside the data object. Each copy has its own photo, list-entry and user
 * types, so a reader has to know which copy a response fills. Nothing here copies values between
 * the copies. Nested classes with matching names at the outer and inner level are distinct types
 * and can't be assigned to each other.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 旅程详情
 */
public class JourneyTravelDetailBean {

    public String status;
    public String message;
    /**
     * The comment list is a single String, not a list, both here and in the data object.
     */
    public String cmtlist;
    /**
     * The inner copy of the post; null when only the top-level fields were set.
     */
    public DataEntity data;
    public String cmtCount;
    public String zanCount;
    public String commentnum;
    public String creationdate;
    public String dealtime;
    public String flag;
    public String hits;
    public String isvisual;
    public String label;
    public String operator;
    public String photocount;
    public List<PhotosEntity> photos;
    public String picpath;
    public String pid;
    public String position;
    public String postcontent;
    public String travelid;
    public String uid;
    public UserinfoEntity userinfo;
    public List<ZanlistEntity> zanlist;
    /**
     * zannum, zannum2 and zanCount are three separate text fields; nothing here derives one from
     * another.
     */
    public String zannum;
    public String zannum2;

    /**
     * The data object declares its own PhotosEntity with the same single field, and the two are
     * unrelated types.
     */
    public static class PhotosEntity {
        public String photo;
    }

    /**
     * Has no uid field, so the post's own uid is the only user id for the author at this level.
     */
    public static class UserinfoEntity {
        public String admitnum;
        public String background;
        public String birthday;
        public String editflag;
        public String fansnum;
        public String grade;
        public String location;
        public String mobile;
        public String photo;
        public String province;
        public String regdate;
        public String sex;
        public String signature;
        public String totalscore;
        public String type;
        public String username;
        public String yyid;
    }

    public static class ZanlistEntity {
        public String birthday;
        public String commentdate;
        public String mobile;
        public String photo;
        public String sex;
        public String signature;
        public String travelid;
        public String type;
        public String uid;
        public String username;
        public String yyid;
    }

    /**
     * Its lists use the types nested inside this class, so code that reads both copies needs
     * separate handling for each.
     */
    public static class DataEntity {
        public String uid;
        public String zannum2;
        public String zanCount;
        public String travelid;
        public String position;
        public String picpath;
        public String flag;
        public String label;
        public String postcontent;
        public String cmtCount;
        public String creationdate;
        public String dealtime;
        public String isvisual;
        public String hits;
        public String cmtlist;
        public String zannum;
        public String pid;
        public String commentnum;
        public String operator;
        public String photocount;
        public List<ZanlistEntity> zanlist;
        public List<PhotosEntity> photos;
        public UserinfoEntity userinfo;

        public static class ZanlistEntity {
            public String yyid;
            public String username;
            public String type;
            public String birthday;
            public String sex;
            public String mobile;
            public String signature;
            public String uid;
            public String photo;
            public String commentdate;
            public String travelid;
        }

        public static class PhotosEntity {
            public String photo;
        }

        /**
         * Same fields as the outer user type, and likewise without a uid.
         */
        public static class UserinfoEntity {
            public String admitnum;
            public String birthday;
            public String mobile;
            public String signature;
            public String location;
            public String sex;
            public String yyid;
            public String type;
            public String fansnum;
            public String background;
            public String photo;
            public String grade;
            public String totalscore;
            public String username;
            public String province;
            public String regdate;
            public String editflag;
        }
    }
}
