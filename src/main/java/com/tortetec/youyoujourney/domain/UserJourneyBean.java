/*
 * Holds a journey-list response: an int status, a message, and a Data block with a count and a
 * list of Travle entries, each carrying its own list of Photo objects. Travle and Photo implement
 * Serializable while the outer class and Data do not, so only single entries can go through Java
 * serialization.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

public class UserJourneyBean {

    /**
     * status : 1
     * message : 成功
     * datas : {"travlecount":1,"travellist":[{"travelid":"1","uid":"1708210003","cur_user_zan":"0","zannum":"","label":"吼吼","position":"","creationdate":"2017-08-21 20:44:29","traveldate":"","photocount":2,"commentnum":0,"postcontent":"","photos":[{"photo": ""},{"photo":""}]}]}
     */

    public int status;
    public String message;
    public Data datas;

    public static class Data {
        /**
         * travlecount : 1
         * travellist : [{"travelid":"1","uid":"1708210003","cur_user_zan":"0","zannum":"","label":"吼吼","position":"","creationdate":"2017-08-21 20:44:29","traveldate":"","photocount":2,"commentnum":0,"postcontent":"","photos":[{"photo":""},{"photo":""}]}]
         */

        public int travlecount;
        public List<Travle> travellist;

    }

    public static class Photo implements Serializable{
        /**
         * photo :
         */

        public String photo;

    }

    /**
     * Serializing a Travle also serializes its photos list, so Photo must stay Serializable and
     * the list's runtime type must be serializable too.
     */
    public static class Travle implements Serializable{
        /**
         * travelid : 1
         * uid : 1708210003
         * cur_user_zan : 0
         * zannum :
         * label : 吼吼
         * position :
         * creationdate : 2017-08-21 20:44:29
         * traveldate :
         * photocount : 2
         * commentnum : 0
         * postcontent :
         * photos : [{"photo":""},{"photo":""}]
         */

        public String travelid;
        public String uid;
        public String cur_user_zan;
        public String zannum;
        public String label;
        public String position;
        public String creationdate;
        public String traveldate;
        /**
         * photocount is a separate int, not derived from photos.size(), so the two can differ.
         */
        public int photocount;
        public int commentnum;
        public String postcontent;
        public List<Photo> photos;

    }
}
