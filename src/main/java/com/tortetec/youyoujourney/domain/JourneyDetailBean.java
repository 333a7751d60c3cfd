/*
 * Models one product's detail response: prodinfo holds the product's own fields, lists of photos,
 * travel images, prices, refund rules, favourites and reviews, and one local profile. Every class
 * here is Serializable, and all but the outermost are non-static inner classes, so serializing any
 * nested object also writes the objects that enclose it.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * renaming a field makes previously serialized copies unreadable.
 */
public class JourneyDetailBean implements Serializable {

    public DatasEntity datas;
    public String message;
    public String status;

    /**
     * Being non-static, DatasEntity holds a hidden reference to its JourneyDetailBean, which is
     * why the outer class must be Serializable too.
     */
    public class DatasEntity implements Serializable {

        public ProdinfoEntity prodinfo;

        /**
         * unit is an int here while PriceEntity.unit is a string, so the two cannot be compared
         * directly; other numeric values such as price and score are strings.
         */
        public class ProdinfoEntity implements Serializable {
            public String mainphoto;
            public String destiname;
            public String musicurl;
            public String refundpolicy;
            public String flag;
            public String duration;
            public String policy;
            public String price;
            public String pcode;
            public String evalcount;
            public String collectcount;
            public String intro;
            public String productname;
            public String operator;
            public int unit;
            public String isend;
            public String isrefund;
            public String meno;
            public String score;
            public String pid;
            public String uid;
            public String desti;
            public String meetlocalx;
            public String numberset;
            public String voicelength;
            public String cost;
            public String advanceday;
            public String cur_user_play;
            public String detail;
            public String minprice;
            public String type;
            public String meetlocaly;
            public String meetlocation;
            public String times;
            public String state;
            public String producttype;
            public String cur_user_collect;
            public String minchildprice;
            public String minnumber;

            public List<PhotosEntity> photos;

            public class PhotosEntity implements Serializable {
                public String id;
                public String photo;
                public String pid;
            }

            public List<TravelEntity> travelimgs;

            public class TravelEntity implements Serializable {
                public String id;
                public String photo;
                public String uid;
                public String travelid;
            }

            /**
             * Each price row pairs price with settleprice and salesflag, all strings; nothing here
             * orders the rows, and minprice and minchildprice arrive as separate fields.
             */
            public List<PriceEntity> prices;

            public class PriceEntity implements Serializable {
                public String duration;
                public String price;
                public String meno;
                public String id;
                public String salesflag;
                public String settleprice;
                public String pid;
                public String unit;
            }

            /**
             * Each rule pairs a day with a ratio, both strings; the list keeps the order it was
             * received in, and nothing here sorts it by day.
             */
            public List<RefundRulesEntity> refund_rules;

            public class RefundRulesEntity implements Serializable {
                public String day;
                public String ratio;
                public String pid;
            }

            /**
             * The fully qualified nested name refers to the same type as LocalppEntity below; this
             * is a single profile, not a list.
             */
            public JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity localpp;

            public class LocalppEntity implements Serializable {
                public String username;
                public String birthday;
                public String photo;
                public String totalscore;
                public String turename;
                public String introduction;
                public String sex;
                public String mobile;
                public String uid;
                public String cur_user_follow;
                public String label;
                public String fansnum;
            }

            /**
             * Favourite records, each with a product, a user and favoritedate.
             */
            public List<CollectEntity> collect;

            public class CollectEntity implements Serializable {
                public String uid;
                public String username;
                public String mainphoto;
                public String id;
                public String photo;
                public String pid;
                public String productname;
                public String picpath;
                public String favoritedate;
            }

            /**
             * Has the same keys as JourneyCommentBean's review entry except mainphoto and type,
             * but it is a separate class, so an instance of one cannot be assigned to the other.
             */
            public List<EvallistEntity> evallist;

            public class EvallistEntity implements Serializable {
                public String uid;
                public String photo;
                public String pid;
                public String replydate;
                public String replycontent;
                public String productname;
                public String service;
                public String username;
                public String state;
                public String ablity;
                public String id;
                public String content;
                public String xingcheng;
                public String commentdate;
                public String picpath;

            }

        }
    }
}
