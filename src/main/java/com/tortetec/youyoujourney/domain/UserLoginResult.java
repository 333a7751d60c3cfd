package com.tortetec.youyoujourney.domain;

public class UserLoginResult {


    /**
     * "status":0,
     * "message":"用户注册信息不能为空",
     * "datas":{"userinfo":
     * 	{
     * 	"uid":"",
     * 	"mobile":"",
     * 	"username":"",
     * 	"weixin":"",
     * 	"callname":"",
     * 	"country":"",
     * 	"nation":"",
     * 	"address":"",
     * 	"sex":"",
     * 	"photo":"",
     * 	"yysign":""
     * 	}
     * }
     * <p>
     * {"datas":
     * {
     * "MachineID":"",
     * 'yysign':''
     */


    public int status;
    public String message;
    public Data datas;
    /**
     * areaname and areacode sit at the top level beside datas, not inside it.
     */
    public String areaname;
    public String areacode;


    /**
     * Non-static inner class that holds a reference to its UserLoginResult. MachineID is
     * capitalised as in the sample.
     */
    public class Data {
        public UserInfoBean userinfo;
        public String yysign;
        public String MachineID;
    }


}
