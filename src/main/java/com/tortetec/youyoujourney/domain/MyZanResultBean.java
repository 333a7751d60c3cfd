/*
 * Response holding a status, a message and a datas payload with a count as text and a list of
 * per-person entries.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class MyZanResultBean {
    public String status;
    public String message;
    public DatasEntity datas;

    /**
     * Non-static inner class, so creating one directly needs an enclosing MyZanResultBean
     * instance.
     */
    public class DatasEntity {
        public String zanCount;
        public List<ZanlistEntity> zanlist;
    }

    public class ZanlistEntity {
        public String uid;//游记作者id
        public String yyid;// 评论人游游号
        public String mobile;// 评论人手机号
        public String sex;// 评论人性别
        public String username;// 评论人姓名
        public String type;
        public String commentdate;
        public String photo;
        public String travelid;
        public String birthday;
    }
}
