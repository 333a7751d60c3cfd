package com.tortetec.youyoujourney.domain;

public class UserRegisterResult {

    /**
     * status : 1
     * message : 注册成功
     * datas : {"userinfo":
     * *         {"uid":"1606010001",
     * *         "mobile":"1234567890",
     * *         "username":"",
     * *         "sex":"",
     * *         "photo":""
     * *         },
     * *     "yysign":"AADADFSADIO"
     * *     }
     */

    public int status;
    public String message;
    public Data datas;


    /**
     * Non-static inner class holding userinfo and yysign, so it needs an enclosing
     * UserRegisterResult to be created.
     */
    public class Data {
        public UserInfoBean userinfo;
        public String yysign;
    }
}
