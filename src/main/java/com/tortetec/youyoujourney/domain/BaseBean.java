/*
 * Maps only the status and message of a response; it has no field for datas.
 */
package com.tortetec.youyoujourney.domain;

/**
 * 只关心结果状态的通用返回：{"status", "message", "datas"}
 */
public class BaseBean {

    public String status;
    public String message;
}
