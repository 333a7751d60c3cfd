/*
 * Holds a payment response as public fields: a state string, a message and a DataEntity whose
 * string fields carry the order and signing parameters. It has no logic beyond
 * DataEntity.toString.
 */
package com.tortetec.youyoujourney.domain;

public class ALiPayBean {

    public String state;
    public String message;
    public DataEntity data;

    /**
     * Static nested, so it can be created without an ALiPayBean; every field is a String and stays
     * null until assigned.
     */
    public static class DataEntity {

        public String _input_charset;
        public String body;
        public String notify_url;
        public String out_trade_no;
        public String partner;
        public String payment_type;
        public String seller_id;
        public String service;
        public String sign;
        public String sign_type;
        public String it_b_pay;
        public String subject;
        public String total_fee;
        public String str_key_pengyou;


        /**
         * Prints every field, sign included, as name='value' pairs; a null field prints as 'null'
         * because string concatenation turns a null reference into that text.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "_input_charset='" + _input_charset + '\'' +
                    ", body='" + body + '\'' +
                    ", notify_url='" + notify_url + '\'' +
                    ", out_trade_no='" + out_trade_no + '\'' +
                    ", partner='" + partner + '\'' +
                    ", payment_type='" + payment_type + '\'' +
                    ", seller_id='" + seller_id + '\'' +
                    ", service='" + service + '\'' +
                    ", sign='" + sign + '\'' +
                    ", sign_type='" + sign_type + '\'' +
                    ", it_b_pay='" + it_b_pay + '\'' +
                    ", subject='" + subject + '\'' +
                    ", total_fee='" + total_fee + '\'' +
                    ", str_key_pengyou='" + str_key_pengyou + '\'' +
                    '}';
        }
    }
}
