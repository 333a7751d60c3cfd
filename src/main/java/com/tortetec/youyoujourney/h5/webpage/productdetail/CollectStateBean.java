/*
 * Plain response holder with status, message and a nested datas object carrying the state string.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

/**
 * 收藏状态检查（user_product_checkCollect）的返回，datas.state 为 "1" 表示已收藏
 */
public class CollectStateBean {

    public DatasBean datas;
    public String message;
    public String status;

    public static class DatasBean {

        public String state;
    }
}
