/*
 * Holds the list of followers: datas pairs a fanslist of Fans with a fansCount string, beside an
 * int status.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 关注我的人
 */

public class UserFansBean {

    public Data datas;
    public int status;
    public String message;

    public class Data {
        public List<Fans> fanslist;
        public String fansCount;

    }
    public class Fans {
        public String signature;
        public String sex;
        public String birthday;
        public String photo;
        public String followdate;
        public String uid;
        public String username;
        public String mobile;
        public String followid;
        public String type;
        public String yyid;
        /**
         * Starts as "1" on every new Fans, while the other fields start null.
         */
        public String cur_user_follow="1";
    }
}
