/*
 * Carries a list page of travel posts: datas wraps a travlecount string and the travellist, and
 * each entry embeds the poster's UserInfo, a ProfInfoEntity product summary and a photo list.
 * Every type here implements Serializable with its own fixed serialVersionUID, so a whole tree can
 * be written and read back through Java serialization.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * description: 我的社区list页面用户发布的摇摇相册内容
 */

public class TraverListInfoBean implements Serializable {
    /**
     * Changing this or any nested serialVersionUID makes previously serialized data fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 0x74L;
    /**
     * status : 1
     * message :
     */

    public DatasEntity datas;
    public String status;
    public String message;



    public static class DatasEntity implements Serializable{
        private static final long serialVersionUID = 0x75L;

        public String travlecount;
        public List<TravlelistEntity> travellist;

        public static class TravlelistEntity implements Serializable{
            private static final long serialVersionUID = 0x76L;

            public String uid;
            public UserInfo userinfo;
            public String position;
            public String pid;
            public String postcontent;
            public String label;
            public String creationdate;
            public String travelid;
            public String commentnum;
            public String zannum;
            public String photocount;
            public ProfInfoEntity prodinfo;
            public List<PhotosEntity> photos;
            public String type;
            /**
             * cur_user_zan and cur_user_follow sit on each list entry, so one post's flags can
             * change without touching the others.
             */
            public String cur_user_zan;
            public String cur_user_follow;

            public static class PhotosEntity implements Serializable{
                private static final long serialVersionUID = 0x77L;

                public String photo;
            }
        }

        public static class ProfInfoEntity implements Serializable{
            private static final long serialVersionUID = 0x05L;

            public String mainphoto;
            public String isend;
            public String productname;
            public String flag;
            public String picpath;
            public String collect;

        }
    }

    public static class UserInfo implements Serializable{
        private static final long serialVersionUID = 0x3326L;

        public String type;
        public String photo;
        public String sex;
        public String signature;
        public String birthday;
        public String username;
    }
}
