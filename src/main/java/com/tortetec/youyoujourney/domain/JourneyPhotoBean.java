/*
 * Holds a response for a list of travel posts: a status and a message, then a count and the posts.
 * Each post nests the product it belongs to, its author's user details and a list of photo
 * entries. Every nested type implements Serializable, so a post can be serialized together with
 * everything it references. All values are Strings, including the counts and the current user's
 * follow state.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 旅程照片列表
 */
public class JourneyPhotoBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {
        public String travelcount;
        public List<TravellistEntity> travellist;

        public static class TravellistEntity implements Serializable{
            /**
             * Each nested class declares its own serialVersionUID, and changing any one of them
             * breaks reading data written with the old value. A post serializes only if its object
             * fields are Serializable too, which is why the product, user and photo types
             * implement it as well.
             */
            private static final long serialVersionUID = 1L;
            public String pid;
            public String uid;
            public String travelid;
            public String label;
            public String position;
            public String type;
            public String commentnum;
            public String postcontent;
            public String creationdate;
            public String zannum;
            public String photocount;
            public ProfInfoEntity prodinfo;
            public String cur_user_follow;
            public String cur_user_zan;
            public UserinfoEntity userinfo;

            public static class ProfInfoEntity implements Serializable{
                private static final long serialVersionUID = 5L;
                public String productname;
                public String mainphoto;
                public String picpath;
                public String collect;
                public String flag;
                public String isend;
            }

            public static class UserinfoEntity implements Serializable{
                private static final long serialVersionUID = 2L;
                public String uid;
                public String username;
                public String photo;
                public String sex;
                public String mobile;
                public String signature;
                public String background;
                public String totalscore;
                public String grade;
                public String admitnum;
                public String yyid;
                public String type;
                public String location;
                public String fansnum;
                public String birthday;
            }

            /**
             * An ordinary field of the post, though declared after the nested types. It stays null
             * when no photos were set, whatever the photocount text says.
             */
            public List<PhotosEntity> photos;

            public static class PhotosEntity implements Serializable{
                private static final long serialVersionUID = 3L;
                public String photo;
            }
        }
    }
}
