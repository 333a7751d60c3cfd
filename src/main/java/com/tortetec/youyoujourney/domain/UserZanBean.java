/*
 * Pairs a uid String with a photo String, both null until set.
 */
package com.tortetec.youyoujourney.domain;

public class UserZanBean {

    /**
     * uid : 1606010001
     * photo : http://******
     */

    public String uid;
    public String photo;
}
