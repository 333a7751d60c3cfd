package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

/**
 * 首页点模型
 */
public class PointItem implements Serializable {
    /**
     * 环信点
     */
    public int mHxMsgCount;
    /**
     * 游片点
     */
    public int mPyMsgCount;
    /**
     * 是否有未读
     */
    public boolean mHasUnread;
}
