/*
 * Holds a product-list response: status and message Strings and a DatasEntity with a count and a
 * list of ProdslistEntity records, one per product. DatasEntity and ProdslistEntity are non-static
 * inner classes, so outside this class they are created with an enclosing instance, as in new
 * UserPublishBean().new ProdslistEntity(). Product values are kept as Strings, including prices,
 * dates and flags.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class UserPublishBean {


    /**
     * status : 1
     * message : 成功
     * datas : {"prodslist":[{"pid":"5","uid":"1706050005","pcode":"A1001","productname":"田园风光","mainphoto":"","desti":"北京","cost":"781","meetlocation":"北京","advanceday":"2","month":"","year":"","numberset":"","duration":"","intro":"行程简介行程简介行程简介行程简介行程简介行程简介行程简介","detail":"行程详情行程详情行程详情行程详情行程详情行程详情","maxdate":"2017-06-21","minnumber":"","actprice":"","adultprice":"","state":"1","recommendflag":"0","producttype":"","policy":"机会签字","flag":"保险","isend":"0","isrefund":"1","refundpolicy":"","creationdate":"2017-06-05","operator":"","meno":""},{"pid":"2","uid":"1710050004","pcode":"","productname":"【秋季大礼】猫猫的拥抱 有乐玩隔山野测活动","mainphoto":"","desti":"北京","cost":"0.1","meetlocation":"在路上","advanceday":"1","month":"","year":"","numberset":"","duration":"1.5","intro":"去猫猫之家的路上已经注意猫猫的屁股了么","detail":"手机丢了","maxdate":"2017-10-13","minnumber":"","actprice":"","adultprice":"1","state":"1","recommendflag":"1","producttype":"1","policy":"","flag":"","isend":"","isrefund":"0","refundpolicy":"","creationdate":"2017-10-05","operator":"","meno":""}],"prodsCount":2}
     */

    public String status;
    public String message;
    public DatasEntity datas;

    public class DatasEntity {
        /**
         * prodslist : [{"pid":"5","uid":"1706050005","pcode":"A1001","productname":"田园风光","mainphoto":"","desti":"北京","cost":"781","meetlocation":"北京","advanceday":"2","month":"","year":"","numberset":"","duration":"","intro":"行程简介行程简介行程简介行程简介行程简介行程简介行程简介","detail":"行程详情行程详情行程详情行程详情行程详情行程详情","maxdate":"2017-06-21","minnumber":"","actprice":"","adultprice":"","state":"1","recommendflag":"0","producttype":"","policy":"机会签字","flag":"保险","isend":"0","isrefund":"1","refundpolicy":"","creationdate":"2017-06-05","operator":"","meno":""},{"pid":"2","uid":"1710050004","pcode":"","productname":"【秋季大礼】猫猫的拥抱 有乐玩隔山野测活动","mainphoto":"","desti":"北京","cost":"0.1","meetlocation":"在路上","advanceday":"1","month":"","year":"","numberset":"","duration":"1.5","intro":"去猫猫之家的路上已经注意猫猫的屁股了么","detail":"手机丢了","maxdate":"2017-10-13","minnumber":"","actprice":"","adultprice":"1","state":"1","recommendflag":"1","producttype":"1","policy":"","flag":"","isend":"","isrefund":"0","refundpolicy":"","creationdate":"2017-10-05","operator":"","meno":""}]
         * prodsCount : 2
         */

        public String prodsCount;
        /**
         * prodsCount just above is text, not an int, and is a separate value from
         * prodslist.size(); the list itself is null until assigned.
         */
        public List<ProdslistEntity> prodslist;

    }

    /**
     * Each instance keeps a hidden reference to the UserPublishBean that created it; fields are
     * Strings throughout, so numeric ones such as cost, advanceday and duration need parsing.
     */
    public class ProdslistEntity {
        /**
         * pid : 5
         * uid : 1706050005
         * pcode : A1001
         * productname : 田园风光
         * mainphoto :
         * desti : 北京
         * cost : 781
         * meetlocation : 北京
         * advanceday : 2
         * month :
         * year :
         * numberset :
         * duration :
         * intro : 行程简介行程简介行程简介行程简介行程简介行程简介行程简介
         * detail : 行程详情行程详情行程详情行程详情行程详情行程详情
         * maxdate : 2017-06-21
         * minnumber :
         * actprice :
         * adultprice :
         * state : 1
         * recommendflag : 0
         * producttype :
         * policy : 机会签字
         * flag : 保险
         * isend : 0
         * isrefund : 1
         * refundpolicy :
         * creationdate : 2017-06-05
         * operator :
         * meno :
         */


        public String pid;
        public String uid;
        public String pcode;
        public String productname;
        public String mainphoto;
        public String desti;
        /**
         * cost is text such as "781" or "0.1", so parse it with a decimal type rather than
         * Integer.parseInt, which rejects the second form.
         */
        public String cost;
        public String meetlocation;
        public String advanceday;
        public String month;
        public String year;
        public String numberset;
        public String duration;
        public String intro;
        public String detail;
        /**
         * maxdate and creationdate use a date-only text form, unlike the date-time form in the
         * order-detail bean.
         */
        public String maxdate;
        public String minnumber;
        public String actprice;
        public String adultprice;
        /**
         * state, recommendflag, isend and isrefund hold digit strings, and isend may be empty, as
         * in the second sample entry; compare them with equals.
         */
        public String state;
        public String recommendflag;
        public String producttype;
        public String policy;
        public String flag;
        public String isend;
        public String isrefund;
        public String refundpolicy;
        public String creationdate;
        public String operator;
        public String meno;
        /**
         * The only field with an initializer: a new instance reports type "1" until something
         * overwrites it.
         */
        public String type = "1";
        /**
         * picpath, noreason, checktime, userPhoto and pdate are not among the sample keys above
         * and start as null.
         */
        public String picpath;
        public String noreason;
        public String checktime;
        public String userPhoto;
        public String pdate;


    }
}
