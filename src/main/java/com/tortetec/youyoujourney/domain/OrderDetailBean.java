/*
 * Holds one order's details: datas wraps a single trade, which carries the order's amounts,
 * counts, dates, contacts and states as text, along with a buyer, a local profile and a list of
 * refund records. Every nested type is a non-static inner class, so code that builds one directly
 * needs an enclosing OrderDetailBean instance. Only TradeEntity overrides toString, so the buyer,
 * local and refund entries it prints fall back to Object's default form of class name and hash.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class OrderDetailBean {
    public String status;
    public String message;
    public DatasEntity datas;

    /**
     * Buyer's mobile and username as reached through TradeEntity.buyer; these are separate from
     * the trade's own username and linkman fields.
     */
    public class BuyerEntity {
        public String mobile;
        public String username;
    }

    /**
     * Single-field wrapper: the trade is the only content of datas.
     */
    public class DatasEntity {
        public TradeEntity trade;
    }

    /**
     * Profile record reached through TradeEntity.local; its scores, flags, dates and ids are all
     * strings, so any comparison or arithmetic needs parsing first.
     */
    public class LocalEntity {
        public String identityid;// 身份证号
        public String totalscore;
        public String photo;
        public String totalservice;
        public String recommendflag;
        public String identityphoto;
        public String sex;// 性别
        public String id;
        public String mobile;
        public String desti2;
        public String operator;// 操作人
        public String desti;// 目的地
        public String reason;
        public String turename;// 真实姓名
        public String email;
        public String totalablity;
        public String address;// 地址
        public String applydate;
        public String uid;// 本地汇id
        public String weixin;// 微信
        public String introduction;
        public String auddate;
        public String brief; // 简介
        public String state;
        public String label;// 标签
        public String desti1;// 目的地
        public String grade;
        public String picpath;
    }

    /**
     * One refund record. TradeEntity.refund holds a list of these, so an order can carry several,
     * each with its own counts, times, reason and money as text.
     */
    public class Refound {
        public String id;
        public String orderno;// 订单号
        public String refundnumber;// 退款人数
        public String refundchildnum;// 退订孩子人数
        public String refundtime;// 退款时间
        public String endrefundtime;// 申请截止时间
        public String refundreason;// 退款原因
        public String refundmoney;// 退款金额
    }

    public class TradeEntity {

        public String meno;//订单备注
        /**
         * Per-record refund data; the trade also keeps its own refundreason and refundtime strings
         * apart from these entries.
         */
        public List<Refound> refund;

        /**
         * Money and counts are strings, as with acttotalmoney and adultnumber, so a total such as
         * adult count times adultprice needs parsing before any arithmetic.
         */
        public String acttotalmoney;
        public String adultnumber;

        public BuyerEntity buyer;


        public String adultprice;
        public String birthday;
        public String canceltime;// 订单取消时间
        public String childnumber;
        public String childprice;
        public String code;// 退款原因编码
        public String confirmreason;
        public String creationdate;// 订单创建时间
        public String discountsum;
        public String enddate;
        public String endtime;
        public String fare;
        public String id;
        public String isconfirm;// 是否已经确认付款
        public String isrefund;// 1 可退或 0 不可退款
        public String linkman;// 紧急联系人姓名
        public String linkmobile;// 紧急联系人电话
        public String linkyyid;
        public String mainphoto;
        public String orderno;// 订单编号
        public String paymenttime;// 订单付款时间
        public String photo;
        public String pid;// 产品id
        public String productname;// 产品名称
        public String refundreason;
        public String refundtime;// 退款时间
        public String refusereason;// 拒绝订单原因
        public String sellerid;// 商家id
        public String sex;
        public String signature;
        public String startdate;// 游玩开始时间
        public String starttime;
        public String totalmoney;// 总金额
        public String totalscore;
        public String tradestate;
        public String type;
        public String unit;
        public String username;// 紧急联系人
        public String uid;
        public String commentflag;

        public LocalEntity local;

        /**
         * Not included in the toString output.
         */
        public String userPhoto;

        /**
         * Builds a one-line dump of most trade fields, with null fields printed as the text null.
         * It leaves out acttotalmoney, code, confirmreason, discountsum, enddate, endtime,
         * isconfirm, totalscore, type, unit and userPhoto.
         */
        @Override

        public String toString() {
            return "TradeEntity{" +
                    "adultnumber='" + adultnumber + '\'' +
                    ", buyer=" + buyer +
                    ", adultprice='" + adultprice + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", canceltime='" + canceltime + '\'' +
                    ", childnumber='" + childnumber + '\'' +
                    ", childprice='" + childprice + '\'' +
                    ", creationdate='" + creationdate + '\'' +
                    ", fare='" + fare + '\'' +
                    ", id='" + id + '\'' +
                    ", isrefund='" + isrefund + '\'' +
                    ", linkman='" + linkman + '\'' +
                    ", linkmobile='" + linkmobile + '\'' +
                    ", linkyyid='" + linkyyid + '\'' +
                    ", local=" + local +
                    ", mainphoto='" + mainphoto + '\'' +
                    ", meno='" + meno + '\'' +
                    ", orderno='" + orderno + '\'' +
                    ", paymenttime='" + paymenttime + '\'' +
                    ", photo='" + photo + '\'' +
                    ", pid='" + pid + '\'' +
                    ", productname='" + productname + '\'' +
                    ", refundreason='" + refundreason + '\'' +
                    ", refundtime='" + refundtime + '\'' +
                    ", refusereason='" + refusereason + '\'' +
                    ", sellerid='" + sellerid + '\'' +
                    ", sex='" + sex + '\'' +
                    ", signature='" + signature + '\'' +
                    ", startdate='" + startdate + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", totalmoney='" + totalmoney + '\'' +
                    ", tradestate='" + tradestate + '\'' +
                    ", username='" + username + '\'' +
                    ", uid='" + uid + '\'' +
                    ", commentflag='" + commentflag + '\'' +
                    ", refund=" + refund +
                    '}';
        }
    }
}
