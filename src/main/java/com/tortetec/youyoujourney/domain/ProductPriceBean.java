/*
 * Response listing a product's travel dates with prices: datas holds a count, one price entry per
 * date and basic product info, all as strings. The nested types are non-static inner classes, so
 * creating one directly needs an enclosing ProductPriceBean instance.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ProductPriceBean {
    public int status;// 1、成功，0、失败
    public String message;
    public DatasEntity datas;

    //产品出行日期/价格列表
    public class DatasEntity {
        public String priceCount;
        public List<PricelistEntity> pricelist;//产品日程安排
        public ProdinfoEntity prodinfo;
    }

    public class PricelistEntity {
        public String pdate;//日期
        public String state;//预定状态(1:已经预订,0:未预订)
        public String id;
        public String childprice;//儿童销售价
        public String times;//产品时间
        public String adultprice;//成人销售价
        public String adultsettleprice;//成人结算价
        public String childsettleprice; //儿童结算价
        public String surplus;//剩余人数
    }

    public class ProdinfoEntity {
        public String productname;//产品名称
        public String pcode;
        public String maxnum;//最高购买人数限制
        public String minprice;//产品销售价
        public String advanceday;//提前购买天数
        public String minchildprice;
    }
}
