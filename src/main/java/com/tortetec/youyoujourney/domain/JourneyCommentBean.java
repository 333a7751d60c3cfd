/*
 * Holds reviews of products: a string review count and a list of entries with the review and reply
 * text, their times, the product name and the user's photo.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class JourneyCommentBean {

    public DatasEntity datas;
    public String message;
    public String status;

    public static class DatasEntity {

        /**
         * evalcount is a string sent beside the list rather than computed from it, so do not rely
         * on it matching evallist's size.
         */
        public String evalcount;
        public List<EvallistEntity> evallist;

        /**
         * Every value is a string, so dates such as commentdate and replydate must be parsed
         * before sorting by time; in the sample picpath is empty.
         */
        public static class EvallistEntity {
            /**
             * pid : 4835746ea1ca4cdbba6e8d449912289b
             * photo : /static/photo/user.png
             * uid : 38a3315d87b34ea6878e60dde859e4b5
             * replydate : 2016/09/22 10:59:21
             * replycontent : 体验太差，没有下次了。
             * productname : 测试行程
             * service : 服务
             * state : 性价比
             * ablity : 能力10
             * xingcheng : 微信1
             * id : bbfc87413e2e4ace8cb22ed2d8c91822
             * content : 体验太差，没有下次了。
             * picpath :
             * commentdate : 2016/09/22 10:55:25
             */

            public String pid;
            public String photo;
            public String uid;
            public String replydate;
            public String replycontent;
            public String productname;
            public String service;
            public String username;
            public String state;
            public String ablity;
            public String xingcheng;
            public String id;
            public String content;
            public String picpath;
            public String commentdate;
            public String mainphoto;
            public String type;
        }
    }
}
