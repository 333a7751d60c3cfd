/*
 * Response with a product's dates and prices: datas holds a count, the product basics and a
 * per-date price list, all as strings. Unlike ProductPriceBean, the nested types are static and
 * status is a string rather than an int.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ProductTimeBean {
    public String status;// 1、成功，0、失败
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {
        public String priceCount;
        public ProdinfoEntity prodinfo;
        public List<PricelistEntity> pricelist;
    }

    public static class PricelistEntity {
        public String pdate;  // 日期
        public String state;//预定状态(1:已经预订,0:未预订)  0是可售,1是有余量,2是暂停,3是余量不足
        public String childprice;//儿童销售价
        public String times;//产品时间
        public String adultprice;//成人销售价
        public String surplus;//剩余人数
    }

    public static class ProdinfoEntity {
        public String productname;//产品名称
        public String pcode;
        public String maxnum;//最高购买人数限制
        public String minprice;//产品销售价
        public String minchildprice;
    }
}
