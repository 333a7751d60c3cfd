/*
 * Holds a collection list response: a count string and CollectlistEntity rows. Each row combines
 * product fields (productname, mainphoto, pid) and user fields (username, photo, birthday,
 * cur_user_follow) in one shape, all Strings.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class CollectListBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        public String collectcount;
        public List<CollectlistEntity> collectlist;

        public static class CollectlistEntity {

            public String picpath;
            public String productname;
            public String favoritedate;
            public String id;
            public String pid;
            public String signature;
            public String sex;
            public String mainphoto;
            public String uid;
            public String username;
            public String cur_user_follow;
            public String photo;
            public String birthday;


        }
    }
}
