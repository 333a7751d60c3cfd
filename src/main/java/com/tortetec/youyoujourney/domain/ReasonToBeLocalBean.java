/*
 * Holds the server's user-info reply: an int status, a message, and datas wrapping the user record
 * and the yysign value.
 */
package com.tortetec.youyoujourney.domain;

public class ReasonToBeLocalBean{

    /**
     * status : 0
     * message : 获取用户信息成功
     */

    public int status;
    public Data datas;
    public String message;


    public class Data{

        public UserInfoBean userinfo;
        /**
         * 这个是用来隐藏或者显示自我签名的
         */
        public String yysign;
    }
}
