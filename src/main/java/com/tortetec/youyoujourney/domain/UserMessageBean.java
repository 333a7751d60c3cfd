package com.tortetec.youyoujourney.domain;

import java.util.List;

public class UserMessageBean {

    /**
     * status : 1
     * message : 成功
     * datas : {"mycmtlist":[{"id":"10","sex":"","birthday":"","travel_mphoto":"","yyid":"1911280002","travelid":"1","uid":"1811150004","photo":"","commentdate":"2019-11-28 22:33:41","username":"","mobile":"","type":"2","content":"d d d d"}],"mycmtcount":0}
     */

    public int status;
    public String message;
    public Data datas;

    /**
     * Non-static inner class, like UserInfoList below, so creating either one outside needs an
     * enclosing UserMessageBean.
     */
    public class Data {
        /**
         * mycmtlist : [{"id":"10","sex":"","birthday":"","travel_mphoto":"","yyid":"1911280002","travelid":"1","uid":"1811150004","photo":"","commentdate":"2019-11-28 22:33:41","username":"","mobile":"","type":"2","content":"d d d d"}]
         * mycmtcount : 0
         */

        public List<UserInfoList> mycmtlist;
        /**
         * Sent apart from the list. The sample pairs one mycmtlist entry with mycmtcount 0, so
         * this value cannot stand in for the list size.
         */
        public int mycmtcount;
    }

    public class UserInfoList {
        /**
         * id : 10
         * sex :
         * birthday :
         * travel_mphoto :
         * yyid : 1911280002
         * travelid : 1
         * uid : 1811150004
         * photo :
         * commentdate : 2019-11-28 22:33:41
         * username :
         * mobile :
         * type : 2
         * content : d d d d
         */

        public String id;
        public String sex;
        public String birthday;
        public String travel_mphoto;
        public String yyid;
        public String travelid;
        public String uid;
        public String photo;
        public String commentdate;
        public String username;
        public String mobile;
        /**
         * A String code, "2" in the sample, so compare it as text.
         */
        public String type;
        public String content;
    }
}
