/*
 * Wraps a basic-info response whose datas holds a single UserInfoBean under userinfo, beside an
 * int status.
 */
package com.tortetec.youyoujourney.domain;

/**
 * description: 返回基本信息的bean
 */

public class UserDetailInfoBean {


    /**
     * status : 1
     * message :
     */

    public int status;
    public String message;
    public Data datas;

    public class Data {
        public UserInfoBean userinfo;

    }
}
