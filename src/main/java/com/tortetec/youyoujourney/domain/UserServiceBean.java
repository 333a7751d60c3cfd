package com.tortetec.youyoujourney.domain;

public class UserServiceBean {

    /*{
    "status":"1",
    "message":"成功",
    "data":
            {
                "userinfo":
                    {"uid":"1606010001",
                "mobile":"1234567890",
            "username":"",
            "sex":"",
            "photo":""
        },
                "yysign":"AADADFSADIO",
            }
    }*/

    /**
     * status : 1
     * message : 成功
     * datas : {"userinfo":{"uid":"1606010001","mobile":"1234567890","username":"","sex":"","photo":""},"yysign":"AADADFSADIO"}
     */

    public int status;
    public String message;
    public Data datas;

    /**
     * Non-static inner class. fishurl appears in neither sample above, so it stays null unless the
     * response sends it.
     */
    public class Data {
        public UserInfoBean userinfo;
        public String yysign;
        public String fishurl;
    }
}
