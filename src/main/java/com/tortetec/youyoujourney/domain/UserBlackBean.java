/*
 * Holds the blocked-user list: datas carries a blackCount string and BlackListEntity rows with id,
 * name, contact, photo, signature and blackid, all strings.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 用户拉黑的列表
 */

public class UserBlackBean {

    public DatasEntity datas;
    public String status;
    public String message;

    public class DatasEntity {
        public String blackCount;
        public List<BlackListEntity> blackList;
    }

    public class BlackListEntity {
        public String id;
        public String username;
        public String mobile;
        public String photo;
        public String signature;
        public String blackid;
    }
}
