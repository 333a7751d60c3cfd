/*
 * Holds a list of the user's reviews: datas pairs an evallist of Eval records with an int
 * evalCount, beside string status and message.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * description: 我的行程-我的评论bean
 */

public class UserAppraiseBean {


    /**
     * status : 1
     * message : 查询评价列表-成功！
     */

    public Data datas;
    public String status;
    public String message;

    public class Data {
        public List<Eval> evallist;
        /**
         * evalCount is a separate int; nothing here ties it to evallist.size(), so the two are not
         * kept in step by this class.
         */
        public int evalCount;

    }

    public class Eval implements Serializable {
        public String id;
        public String productname;
        public String pid;
        public String uid;
        public String username;
        public String commentdate;
        public String xingcheng;
        public String service;
        public String ablity;
        public String content;
        public String tguid;
        public String  startdate;
        public String photo;
        public String mainphoto;
        public String picpath;
        public String starttime;
        public String orderno;
        public String userPhoto;
        public String replycontent;
        public String replydate;
        public String state;
        /**
         * replyflag is an int while the rest of Eval is String; type starts as "1" on every new
         * instance.
         */
        public int replyflag;
        public String type="1";
    }

}
