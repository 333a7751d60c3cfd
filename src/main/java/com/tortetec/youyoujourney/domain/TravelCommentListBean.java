/*
 * Holds a post's comment thread: a string status, a message, and DatasEntity with a text cmtCount
 * and cmtlist. Each CmtlistEntity is one comment with its author fields and content, and its
 * replys list holds ReplysEntity answers, giving two levels in total.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class TravelCommentListBean {


    /**
     * status : 0
     * message : 获取动态评论成功
     */

    public String status;
    public DatasEntity datas;
    public String message;

    public static class DatasEntity {
        /**
         * cmtCount is text and is not tied to cmtlist's size.
         */
        public String cmtCount;
        /**
         * yyid : orderid
         * travelid : 3
         * sex : 1
         * commentdate : 0001-01-01T00:00:00
         * position : 1
         * type : 0
         * id : 10
         * uid : 100000284
         */

        public List<CmtlistEntity> cmtlist;

        public static class CmtlistEntity {
            public String yyid;
            public String travelid;
            public String sex;
            public String uid;
            public String username;
            public String photo;
            public String birthday;
            /**
             * commentdate is kept as the server's text, so it needs parsing before sorting by
             * time.
             */
            public String commentdate;
            public String mobile;
            /**
             * position is the only int here; the other scalar fields are Strings.
             */
            public int position;
            public String type;
            public String id;
            public String content;
            /**
             * yyid : 8d689402-d70b-4c18-9f64-7ac69f192ded
             * travelid : 3
             * sex : 1
             * username : 回复评论 1
             * position : 1
             * type : 3
             * rpid : 135834A9-50A0-490A-B162-C80306CA1E79
             * uid : 100000028
             * content : 回复评论的内容
             * relateid : 0000-00000008
             */

            public List<ReplysEntity> replys;

            /**
             * A reply carries the same author fields as a comment plus rpid and relateid, and has
             * no replys list of its own.
             */
            public static class ReplysEntity {
                public String yyid;
                public String travelid;
                public String sex;
                public String uid;
                public String username;
                public String photo;
                public int position;
                public String type;
                public String birthday;
                public String mobile;
                public String rpid;
                public String content;
                public String relateid;
                public String commentdate;
            }
        }
    }
}
