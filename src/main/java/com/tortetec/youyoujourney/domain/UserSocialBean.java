/*
 * Carries only an int itemType, which is 0 until assigned.
 */
package com.tortetec.youyoujourney.domain;

public class UserSocialBean {

    public int itemType;
}
