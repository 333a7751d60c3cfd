/*
 * Generic server reply with a string status and message plus untyped datas.
 */
package com.tortetec.youyoujourney.domain;

public class StateBean {


    /**
     * status : 0
     * message : 获取到数据了
     * datas : []
     */

    public String status;
    public String message;
    /**
     * Declared as Object so any datas shape fits, such as the empty array in the sample; toString
     * quotes whatever it holds.
     */
    public Object datas;

    @Override
    public String toString() {
        return "StateBean{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", datas='" + datas + '\'' +
                '}';
    }
}
