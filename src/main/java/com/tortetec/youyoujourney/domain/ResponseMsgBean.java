package com.tortetec.youyoujourney.domain;

/**
 * datas is typed Object, so each caller has to check its runtime shape.
 */
public class ResponseMsgBean {


    /**
     * type : shouhuodizhi
     * yid : 1
     * message : 获取地址成功！
     * status : 0
     */

    public Object datas;
    public String message;
    public int status;

}
