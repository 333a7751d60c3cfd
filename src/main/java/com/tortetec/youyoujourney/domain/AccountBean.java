/*
 * Holds an account response whose DatasEntity wraps one AccountinfoEntity with balance, income,
 * withdrawal and card fields, all Strings.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

public class AccountBean implements Serializable {

    public String status;
    public String message;
    public DatasEntity datas;

    /**
     * These nested classes are not static, so each instance keeps a reference to an enclosing
     * AccountBean and needs one to be created; that outer object is serialized along with it.
     */
    public class DatasEntity implements Serializable {

        public AccountinfoEntity accountinfo;

    }

    public class AccountinfoEntity implements Serializable {

        public String uid;
        public String currentbalance;
        public String totalincome;
        public String withdrawcash;
        public String freezebalance;
        public String id;
        public String cardholder;
        public String cardno;
        public String turename;
        public String alipay;
        public String bank;
    }
}
