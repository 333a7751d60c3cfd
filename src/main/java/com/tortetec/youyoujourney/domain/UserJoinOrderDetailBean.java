/*
 * Holds an order-detail response: a status, a message and a datas wrapper whose trade record
 * describes one booking, with its product, prices, head counts, timestamps and flags, plus a
 * nested traveller profile in local and a nested refund record in refund. Scalar values are kept
 * as Strings, so the sample above uses empty strings for unset values and callers must parse
 * numbers and dates themselves. Only refund's type, Refound, is a non-static inner class; every
 * other nested type is static.
 */
package com.tortetec.youyoujourney.domain;

public class UserJoinOrderDetailBean {


    /**
     * status : 1
     * message : 成功
     * datas : {"trade":{"id":"126","uid":"1710050004","orderno":"2017100500001","pid":"126","username":"","sex":"","birthday":"","mainphoto":"","productname":"【观虫体验】捕虫、找虫、闻虫白马河生态科普保护亲子团","totalmoney":"4.1","tradestate":"1","creationdate":"2017-10-05 17:13:53","starttime":"","startdate":"2017-10-18","meno":"哈哈","linkman":"","linkmobile":"","sellerid":"3d85d7c1afcd4eb797ab2b5bfb02266c","linkyyid":"3d85d7c1afcd4eb797ab2b5bfb02266c","photo":"","adultnumber":"1","adultprice":"2.00","childnumber":"0","childprice":"1.00","isrefund":"0","paymenttime":"","commentflag":"0","refundreason":"","refundtime":"","canceltime":""}}
     */

    public String status;
    public String message;
    /**
     * Null until assigned, so readers of datas.trade must check both levels before use.
     */
    public DatasEntity datas;

    public static class DatasEntity {
        /**
         * trade : {"id":"126","uid":"1710050004","orderno":"2017100500001","pid":"126","username":"","sex":"","birthday":"","mainphoto":"","productname":"【观虫体验】捕虫、找虫、闻虫白马河生态科普保护亲子团","totalmoney":"4.1","tradestate":"1","creationdate":"2017-10-05 17:13:53","starttime":"","startdate":"2017-10-18","meno":"哈哈","linkman":"","linkmobile":"","sellerid":"3d85d7c1afcd4eb797ab2b5bfb02266c","linkyyid":"3d85d7c1afcd4eb797ab2b5bfb02266c","photo":"","adultnumber":"1","adultprice":"2.00","childnumber":"0","childprice":"1.00","isrefund":"0","paymenttime":"","commentflag":"0","refundreason":"","refundtime":"","canceltime":""}
         */

        public TradeEntity trade;

        /**
         * Flat record of one trade; scalar fields are Strings, while local and refund point to
         * nested objects that stay null until assigned.
         */
        public static class TradeEntity {
            /**
             * id : 126
             * uid : 1710050004
             * orderno : 2017100500001
             * pid : 126
             * username :
             * sex :
             * birthday :
             * mainphoto :
             * productname : 【观虫体验】捕虫、找虫、闻虫白马河生态科普保护亲子团
             * totalmoney : 4.1
             * tradestate : 1
             * creationdate : 2017-10-05 17:13:53
             * starttime :
             * startdate : 2017-10-18
             * meno : 哈哈
             * linkman :
             * linkmobile :
             * sellerid : 3d85d7c1afcd4eb797ab2b5bfb02266c
             * linkyyid : 3d85d7c1afcd4eb797ab2b5bfb02266c
             * photo :
             * adultnumber : 1
             * adultprice : 2.00
             * childnumber : 0
             * childprice : 1.00
             * isrefund : 0
             * paymenttime :
             * commentflag : 0
             * refundreason :
             * refundtime :
             * canceltime :
             */

            public String id;
            public String uid;
            public String orderno;
            public String pid;
            public String username;
            public String sex;
            public String birthday;
            public String mainphoto;
            public String productname;
            /**
             * Money is text such as "4.1" or "2.00", so compare or add it only after parsing, for
             * example with BigDecimal to avoid binary rounding.
             */
            public String totalmoney;
            /**
             * Flags such as this one, isrefund and commentflag hold digit strings like "0" or "1";
             * compare them with equals, since == tests String identity.
             */
            public String tradestate;
            public String creationdate;
            public String starttime;
            public String startdate;
            public String meno;
            public String linkman;
            public String linkmobile;
            public String sellerid;
            public String linkyyid;
            public String photo;
            /**
             * Head counts are also text: adultnumber "1" and childnumber "0" need Integer.parseInt
             * before any arithmetic, and parseInt throws NumberFormatException on empty or
             * non-numeric text.
             */
            public String adultnumber;
            public String adultprice;
            public String childnumber;
            public String childprice;
            public String isrefund;
            public String paymenttime;
            public String commentflag;
            public String refundreason;
            public String refundtime;
            public String canceltime;

            // 旅行家信息
            public LocalEntity local;
            /**
             * fare and signature are not among the sample keys above and stay null unless set.
             */
            public String fare;
            public String signature;



            // 退款信息
            public String refusereason;
            /**
             * Null unless set; this object's own refundreason is a separate value from the
             * trade-level refundreason field above, so code must pick which one it reads.
             */
            public Refound refund;


            /**
             * Static nested type, so it can be instantiated on its own; all of its fields are
             * Strings, including the numeric grade and score values.
             */
            public static class LocalEntity {
                /*  "grade":"5",        等级
                    "totalscore":"5",   分数
                    "totalservice":"10", 服务次数
                    "totalablity":"5",  能力分数 */

                public String grade;
                public String totalscore;
                public String totalservice;
                public String totalablity;
                /**
                 * id : 82
                 * uid : 1709160003
                 * turename :
                 * weixin :
                 * sex : 1
                 * address :
                 * email :
                 * identityphoto :
                 * photo :
                 * label :
                 * mobile :
                 * identityid :
                 * desti :
                 * picpath :
                 * introduction : 编辑 我的签名...
                 * state :
                 * reason :
                 * recommendflag :
                 * applydate : 2017-09-16 17:03:52
                 * auddate :
                 * operator :
                 * iscancel :
                 * desti1 : 2017
                 * desti2 : 2017
                 */

                public String id;
                public String uid;
                public String turename;
                public String weixin;
                public String sex;
                public String address;
                public String email;
                public String identityphoto;
                public String photo;
                public String label;
                public String mobile;
                public String identityid;
                public String desti;
                public String picpath;
                public String introduction;
                public String state;
                public String reason;
                public String recommendflag;
                public String applydate;
                public String auddate;
                public String operator;
                public String iscancel;
                public String desti1;
                /**
                 * brief and career appear in no sample key list above and default to null.
                 */
                public String brief;
                public String desti2;
                public String career;

            }


            /**
             * Non-static inner class: each instance holds a hidden reference to its TradeEntity,
             * and code outside one must write trade.new Refound() to create it.
             */
            public class Refound {
                /**
                 * id : 24
                 * orderno : 2017100500001
                 * refundmoney : 4.1
                 * refundnumber : 2
                 * refundchildnum : 
                 * refundreason : 不参加了哈
                 * refundtime : 18/10/05
                 * endrefoundtime : 18/10/07
                 */

                public String id;
                public String orderno;
                public String refundmoney;
                /**
                 * refundnumber and refundchildnum are counts kept as text, and either may be
                 * empty, as refundchildnum is in the sample.
                 */
                public String refundnumber;
                public String refundchildnum;
                public String refundreason;
                public String refundtime;
                /**
                 * Both times here use a different text form from creationdate in the sample, so
                 * they need their own parsing pattern.
                 */
                public String endrefoundtime;
            }
        }
    }
}
