/*
 * Holds a user's profile page: datas bundles follow and block flags, product, travel-note and
 * review counts, the UserinfoEntity profile, a product list, a review list typed by
 * JourneyCommentBean and a travelpps photo list. Two fields that are not part of datas, isLoading
 * and error, ride on the same object. The top class and every nested class implement Serializable
 * without a serialVersionUID. The JVM therefore derives one from each class's shape, and adding,
 * removing or retyping a field makes earlier serialized data unreadable.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * description: 用户详情的的bean
 */

public class UserInfoDetatilBean implements Serializable{

    /**
     * message :
     * status : 1
     */

    public DatasEntity datas;
    public String message;
    public String status;

    /**
     * isLoading and error default to false and have no link to status or message, so whatever sets
     * them must also reset them.
     */
    public boolean isLoading;
    public boolean error;





    public static class DatasEntity implements Serializable{
        /**
         * cur_user_follow : 0
         * prodcount : 0
         * prodlist : []
         * tavlcount : 0
         * evallist : []
         */

        public String cur_user_follow;
        public String cur_user_black;
        public String prodcount;
        public String tavlcount;
        /**
         * prod_eval_count is an int while prodcount and tavlcount are strings, so each must be
         * read and compared in its own way.
         */
        public int prod_eval_count;
        public UserinfoEntity userinfo;
        public List<ProdlistEntity> prodlist;
        /**
         * Serializing this entity writes each evallist element too, so that element type must
         * itself be Serializable for writeObject to succeed.
         */
        public List<JourneyCommentBean.DatasEntity.EvallistEntity> evallist;
        public List<TravelppsEntity> travelpps;

        public static class UserinfoEntity implements Serializable{

            public String cur_user_follow;
            public String fansnum;
            public String brief;
            public String uid;
            public String username;
            public String location;
            public String mobile;
            public String photo;
            public String grade;
            public String regdate;
            public String followsnum;
            public String sex;
            public String birthday;
            public String signature;
            public String locationname;
            public String videolink;//视频链接
            public String background;//背景图片的路径
            public String desti;//目的地
            public String desti1;
            public String desti2;
            public String destiname;
            public String destiname1;
            public String destiname2;
            public String totalscore;
            public String musicurl;
            public String voicelength;
            public String introduction;
            public String turename;
            public String provincename;
            public String type;
            public String yyid;
            public String career;//行业
            public String label;//兴趣标签
        }

        public static class ProdlistEntity implements Serializable{

            public String detail;
            public String mainphoto;
            public String productname;
            public String flag;
            public String picpath;
            public String pid;
            public String adultprice;
            public String state;
            public String actprice;
            public String advanceday;
            public String checktime;
            public String cost;
            public String creationdate;
            public String desti;
            public String duration;
            public String intro;
            public String isrefund;
            public String maxdate;
            public String meetlocation;
            public String meno;
            public String minnumber;
            public String month;
            public String noreason;
            public String numberset;
            public String operator;
            public String pcode;
            public String pdate;
            public String policy;
            public String price;
            public String producttype;
            public String recommendflag;
            public String refundpolicy;
            public String type;
            public String uid;
            public String year;
        }
        public static class TravelppsEntity implements Serializable{
            /**
             * The explicit false matches Java's default, so the initializer changes nothing; the
             * flag is serialized with the rest of the entry.
             */
            public boolean showPb = false;
            public String photo;
            public String postcontent;
            public String travelid;

        }
    }
}
