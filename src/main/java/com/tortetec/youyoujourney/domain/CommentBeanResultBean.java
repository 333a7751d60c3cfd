/*
 * Mirrors the comment list response as nested public-field classes. DatasBean holds a count and
 * the cmtlist entries, and each CmtlistEntity carries its replies as TempUserBean items, which
 * have the same author and content fields but no id.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 旅图评论列表的返回：datas.cmtlist，每条评论带回复列表 replys
 */
public class CommentBeanResultBean {

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {

        public String cmtCount;
        public List<CmtlistEntity> cmtlist;
    }

    public static class CmtlistEntity {

        public String id;
        public String uid;
        public String username;
        public String photo;
        public String content;
        public String commentdate;
        public List<TempUserBean> replys;
    }

    public static class TempUserBean {

        public String uid;
        public String username;
        public String photo;
        public String content;
        public String commentdate;
    }
}
