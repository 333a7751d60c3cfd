/*
 * Holds a message-list response: a count and a list of messages, each of which may carry a product
 * summary and a travel summary. All nested classes are non-static inner classes, so each instance
 * needs an enclosing MyMessageBean.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * 消息列表
 */
public class MyMessageBean {

    public String status;
    public String message;
    public DatasEntity datas;
    public String commentnum;
    public String creationdate;

    public class DatasEntity {
        public String msgcount;
        public List<MsglistEntity> msglist;

    }

    public class MsglistEntity {
        public String msgcode;
        public String title;
        public String message;
        public String username;
        public String mobile;
        public String msgurl;
        public String id;
        public String commentmsgtype;
        public String senduid;
        public String msgdate;
        public String photo;
        public String acttype;
        public String readstate;
        public String type;
        /**
         * Null unless set; a message can hold this, the travel summary below, both or neither.
         */
        public Prodinfo prodinfo;
        public TravelInfo travelinfo;
    }

    public class Prodinfo {
        public String pid;
        public String productname;
        public String mainphoto;
        /**
         * Defaults to "1" until assigned.
         */
        public String type="1";
        public String userPhoto;
    }

    public class TravelInfo {
        public String uid;
        public String travelid;
        public String label;
        public String position;
        public String postcontent;
        public String hits;
        public String flag;
        public String dealtime;
        public String zanum;
        public String creationdate;
        public String commentnum;
        public String picpath;
        public String photocount;
        public String isvisual;
        /**
         * Elements use the Photo type from UserJourneyBean, not the Photo class declared below.
         */
        public List<UserJourneyBean.Photo> photos;
    }

    public class Photo {
        public String photo;
    }
}
