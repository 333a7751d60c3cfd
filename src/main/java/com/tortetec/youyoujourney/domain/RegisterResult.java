/*
 * Registration reply: an int status, a message, and datas carrying the new account's uid and
 * mobile.
 */
package com.tortetec.youyoujourney.domain;

public class RegisterResult {

    /**
     * message : 注册成功
     * status : 0
     */

    public Data datas;
    public String message;
    public int status;

    public class Data{

        public String uid;
        public String mobile;
    }
}
