package com.tortetec.youyoujourney.domain;

import java.util.List;

public class DiscountBean {

    public DatasEntity datas;

    public String message;

    public String status;

    public String curtime;

    public static class DatasEntity {
        /**
         * type : 1
         * id : f2e65779a97f4a07b64df91dd8bae527
         * uid : 3b4d7f6572794575bd7452ce20c21b8f
         * code : ZYGJ
         * maxsum : 2.00
         * startdate : 2016/09/08 00:00:00
         * shuoming : 使用说明
         * delflag : ^N
         * flag : A
         * enddate : 2016/09/10 23:59:59
         * sum : 彩带
         * source : 测试
         * isuse : B
         */

        public String couponCount;
        //当前可用现金卷数量

        public List<CouponlistEntity> couponlist;
    }

    /**
     * isSelected and index are not payload keys. They start as false and 0 and change only when
     * set after parsing.
     */
    public static class CouponlistEntity {
        public String type;
        public String id;
        public String uid;
        public String code;
        /**
         * maxsum and sum are Strings, and the sample puts text in sum, so neither can be assumed
         * to be numeric.
         */
        public String maxsum;
        public String startdate;
        public String shuoming;
        public String delflag;
        public String flag;
        public String enddate;
        public String sum;
        public String source;
        public String isuse;
        public boolean isSelected;
        public int index;
    }
}
