/*
 * Holds a reply listing recommended local people: a string status, a message, and DatasBean with a
 * text count plus locallist of LocallistBean records.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class RecommendFishBean {

    /**
     * status : 0
     * message : 获取到了左右localcount条数据
     */

    public String status;
    public DatasBean datas;
    public String message;

    public static class DatasBean {
        /**
         * desti1 : 未设置
         * desti : 未设置
         * mobile :
         * fansnum : 1
         * desti2 : 未设置
         * sex : 1
         * birthday :
         * address : 未设置
         * label : 未设置
         * biaozhu : 未设置
         * videolink :
         * totalscore : 2
         * introduction : 未设置
         * brief : 未设置
         * career : 未设置
         */

        public String localcount;
        /**
         * localcount arrives as text, and nothing here ties it to locallist's size.
         */
        public List<LocallistBean> locallist;

        /**
         * One recommended person, whose keys are shown in the sample in DatasBean's doc comment.
         * Every field, counts and scores included, is a String, so parse fansnum or totalscore
         * before comparing them.
         */
        public static class LocallistBean {
            public String desti1;
            public String identityid;
            public String turename;
            public String desti;
            public String mobile;
            public String fansnum;
            public String desti2;
            public String sex;
            public String birthday;
            public String photo;
            public String address;
            public String label;
            public String biaozhu;
            public String username;
            public String videolink;
            public String totalscore;
            public String uid;
            public String introduction;
            public String brief;
            public String career;
        }
    }
}
