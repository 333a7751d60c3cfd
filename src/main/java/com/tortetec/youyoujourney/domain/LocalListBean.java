/*
 * Holds a response listing user profiles: a text count and a list of entries with contact, score,
 * label and follow-state fields, all Strings.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 当地人列表
 */
public class LocalListBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {
        public String localcount;
        public List<LocallistEntity> locallist;

        /**
         * Serializable with no declared serialVersionUID, so the JVM derives one from the class
         * shape. Any field change then stops data serialized earlier from being read.
         */
        public static class LocallistEntity implements Serializable{
            public String uid;
            public String username;
            public String photo;
            public String sex;
            public String mobile;
            public String fansnum;
            public String totalscore;
            public String label;
            public String cur_user_follow;
            public String introduction;
            public String brief;
            public String career;
            public String turename;
            public String birthday;
        }
    }
}
