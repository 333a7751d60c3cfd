/*
 * Holds a payment-order response: a state String rather than the status field the other beans use,
 * a message, and a DataEntity of payment fields.
 */
package com.tortetec.youyoujourney.domain;

public class WePayBean {

    /**
     * state : 1
     * message : 下单成功
     * data : {"send_log":"","return_code":"SUCCESS","return_msg":"OK","appid":"<WECHAT_APP_ID>","mch_id":"<MCH_ID>","nonce_str":"<NONCE>","sign":"<SIGN>","result_code":"SUCCESS","prepay_id":"<PREPAY_ID>","trade_type":"APP"}
     * appid : <WECHAT_APP_ID>
     * noncestr : <NONCE>
     * partnerid : <PARTNER_ID>
     * prepayid : <PREPAY_ID>
     * timestamp : 1476428919
     * sign : <SIGN>
     */

    public String state;
    public String message;
    public DataEntity data;

    /**
     * Its fields use the key names from the second list in the class comment, such as partnerid
     * and prepayid, plus result_code, return_code, return_msg and trade_type from the data sample;
     * mch_id, nonce_str and prepay_id have no matching field.
     */
    public static class DataEntity {
        /**
         * send_log :
         * return_code : SUCCESS
         * return_msg : OK
         * appid : <WECHAT_APP_ID>
         * mch_id : <MCH_ID>
         * nonce_str : <NONCE>
         * sign : <SIGN>
         * result_code : SUCCESS
         * prepay_id : <PREPAY_ID>
         * trade_type : APP
         */

        public String appid;
        public String partnerid;
        public String noncestr;
        public String timestamp;
        public String prepayid;

        public String result_code;
        public String return_code;

        public String return_msg;
        public String sign;
        public String trade_type;




        @Override
        public String toString() {
            // Concatenates all ten fields, including sign, in declaration order; a null field
            // prints as the text null.
            return "DataEntity{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", result_code='" + result_code + '\'' +
                    ", return_code='" + return_code + '\'' +
                    ", return_msg='" + return_msg + '\'' +
                    ", sign='" + sign + '\'' +
                    ", trade_type='" + trade_type + '\'' +
                    '}';
        }
    }
}
