/*
 * Holds a response with a count and a list of user entries. Each entry is tied to a travel id and
 * a date and carries the current user's follow state as text.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 喜欢列表
 */
public class LikeListBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {
        /**
         * A text count that is separate from the list size.
         */
        public String zanCount;
        public List<ZanlistEntity> zanlist;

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
            public String cur_user_follow;
        }
    }
}
