/*
 * Pairs an untyped object with a haveMore flag, so readers must cast object before use.
 */
package com.tortetec.youyoujourney.domain;

/**
 * description: 用户详情列表
 */

public class UserDetailInfoListBean {

    public boolean haveMore;
    public Object object;


}
