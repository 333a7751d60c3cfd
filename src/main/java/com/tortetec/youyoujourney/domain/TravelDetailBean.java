/*
 * Holds one travel-note detail as plain public fields: the top-level record carries the post's own
 * values, while nested static classes hold the viewer flags (DatasBean), the author
 * (UserinfoBean), the linked product (ProdinfoBean), and the comment, like and photo lists.
 * Nothing here computes or validates. Every scalar value, counts included, is a String, so callers
 * parse before doing arithmetic. No field except type has an initial value, so callers must also
 * check for null.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 旅记详情的bean
 */

public class TravelDetailBean {

    public DatasBean datas;
    public UserinfoBean userinfo;
    public ProdinfoBean prodinfo;
    public String position;
    public String uid;
    public String travelid;
    public String pid;
    public String postcontent;
    public String label;
    public String creationdate;
    public String message;
    public String commentnum;
    /**
     * commentnum and cmtCount, like zannum, zannum2 and zanCount below, are independent fields;
     * nothing in this class keeps them equal, so code must pick the one it reads.
     */
    public String cmtCount;
    public String zannum;
    public String zannum2;
    public String zanCount;
    public String photocount;
    public String isvisual;
    public String dealtime;
    public String operator;
    public String status;
    public String flag;
    public String hits;
    public String picpath;
    public List<CmtlistBean> cmtlist;
    public List<ZanlistBean> zanlist;
    public List<PhotosBean> photos;
    /**
     * Every new instance starts with type "1" from this initializer, while the other fields start
     * null.
     */
    public String type="1";
    /**
     * Static nested, so it can be built without an enclosing TravelDetailBean; the same holds for
     * every nested class in this file.
     */
    public static class DatasBean {

        /**
         * cur_user_follow : 0
         * cur_user_zan : 1
         */

        public String cur_user_follow;
        public String cur_user_zan;

    }

    public static class UserinfoBean {

        public String type;
        public String photo;
        public String sex;
        public String signature;
        public String birthday;
        public String fansnum;
        public String admitnum;
        public String editflag;
        public String grade;
        public String yyid;
        public String username;
        public String mobile;
        public String location;
        public String regdate;
        public String background;
        public String totalscore;
        public String province;

    }

    public static class ProdinfoBean {

        public String mainphoto;
        public String isend;
        public String productname;
        public String collect;
        public String picpath;
        public String flag;

    }

    public static class CmtlistBean {

        public String birthday;
        public String mobile;
        public String yyid;
        public String commentdate;
        public String photo;
        public String sex;
        public String content;
        public String travelid;
        public String username;
        public String type;
        public String uid;
        public String id;
        /**
         * Each comment carries its own replies list, giving a two-level tree of post, comments and
         * replies; on a new instance the list is null, not empty.
         */
        public List<ReplysBean> replys;

        public static class ReplysBean {

            public String birthday;
            public String mobile;
            public String photo;
            public String sex;
            public String yyid;
            public String rpid;
            public String relateid;
            public String commentdate;
            public String content;
            public String travelid;
            public String username;
            public String type;
            public String uid;
        }
    }

    public static class ZanlistBean {

        public String birthday;
        public String mobile;
        public String photo;
        public String sex;
        public String signature;
        public String commentdate;
        public String travelid;
        public String username;
        public String type;
        public String uid;
        public String yyid;
    }

    public static class PhotosBean {

        public String photo;

    }
}
