/*
 * Holds a user's invite code, the total invite sum and a count and price pair, all as strings.
 */
package com.tortetec.youyoujourney.domain;

public class InviteCodeBean {

    /**
     * datas : {"usercount":{"count":"3","price":"100.00"},"invitecode":"0er8w","invitesum":"100.00"}
     * status : 200
     */

    public DatasEntity datas;
    public String message;
    public String status;

    /**
     * This class and UsercountEntity are non-static inner classes, so each instance needs an
     * enclosing InviteCodeBean.
     */
    public class DatasEntity {
        /**
         * usercount : {"count":"3","price":"100.00"}
         * invitecode : 0er8w
         * invitesum : 100.00
         */

        public UsercountEntity usercount;
        public String invitecode;
        public String invitesum;
    }

    public class UsercountEntity {
        /**
         * count : 3
         * price : 100.00
         */

        public String count;
        public String price;
    }
}
