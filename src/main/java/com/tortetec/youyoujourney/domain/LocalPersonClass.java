/*
 * Holds a response with one profile record: identity, contact, media, review-state and scoring
 * fields, plus three desti/destiname pairs, named without a suffix, with 1 and with 2.
 */
package com.tortetec.youyoujourney.domain;

/**
 * 当地人详情
 */
public class LocalPersonClass {

    public String status;
    public String message;
    public DatasEntity datas;

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * LocalPersonClass; code that builds one directly needs an outer instance.
     */
    public class DatasEntity {
        public String uid;
        public String turename;
        public String identityid;
        public String headicon;
        public String introduction;
        public String career;
        public String photo;
        public String identityphoto;
        public String email;
        public String address;
        public String recommendflag;
        public String brief;
        public String mobile;
        public String reason;
        public String state;
        public String videolink;
        public String musicurl;
        public String weixin;
        public String label;
        public String grade;
        public String picpath;
        public String totalablity;
        public String totalservice;
        public String voicelength;
        public String desti;
        public String id;
        public String applydate;
        public String auddate;
        public String operator;
        public String destiname;
        public String totalscore;
        public String sex;
        public String desti1;
        public String destiname1;
        public String desti2;
        public String destiname2;
    }
}
