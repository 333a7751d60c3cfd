/*
 * Serializable response for ordering a product: status and message, plus datas holding a price
 * count, a per-date price list and the product's basic info. Each nested type is static and
 * Serializable with its own fixed serialVersionUID. Changing one of these IDs makes earlier
 * serialized forms of that class fail to load. Any new field type must also be Serializable.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    private static final long serialVersionUID = 5L;
    public String status;// 1成功，0失败
    public String message;
    public DatasEntity datas;

    public static class DatasEntity implements Serializable {
        private static final long serialVersionUID = 6L;
        /**
         * Count kept as text and stored apart from pricelist, so it is not derived from the list's
         * size.
         */
        public String priceCount;
        //产品日程安排  .
        public List<PricelistEntity> pricelist;
        //基本信息
        public ProdinfoEntity prodinfo;

        public static class PricelistEntity implements Serializable {
            private static final long serialVersionUID = 8L;
            public String state;//预定状态(1:已经预订,0:未预订)
            public String adultsettleprice;//成人结算价
            public String childsettleprice; //儿童结算价
            public String adultprice;//成人销售价
            public String childprice;//儿童销售价
            public String surplus;//剩余量
            public String pdate;//日期

            public String times;//产品时间

            /**
             * Primitive boolean, so it defaults to false, while the string fields default to null.
             */
            public boolean isOrder;
        }

        public static class ProdinfoEntity implements Serializable {
            private static final long serialVersionUID = 7L;
            public String intro;//副标题
            public String pid;
            public String pcode;
            public String state;//进行状态(1运行中，0暂停,99失败)
            public String productname;//产品名称
            public String uid;//商家编号

            public String isend;//仅一次游玩的标志（null 表示随便玩）
            public String maxnum;// 产品最高购买人数限制
            public String mainphoto;// 产品title图片
            public String minprice;// 产品销售价(start price)
            public String minchildprice;
            public String flag;// 1 本地 2 一程（同城餐饮可网上订餐） 3 一程(同城出发的周边可提前沟通的一程) 4 一程（同城出发的周边不可网上预定） 10 境外
        }
    }
}
