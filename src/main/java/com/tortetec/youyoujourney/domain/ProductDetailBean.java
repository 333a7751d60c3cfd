/*
 * Product detail response: datas holds the product info and a list of service dates, each split
 * into year, month and pdate. ProdinfoEntity gathers descriptive text, photos, the meeting point,
 * price entries and refund rules. Apart from the int status, every scalar field in this file is a
 * string, so ids, counts and coordinates need parsing before any numeric use. All nested types are
 * static, so they can be created without an outer instance.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ProductDetailBean {
    public String message;// 接口返回提示
    public int status;
    public DatasEntity datas;

    public static class DatasEntity {
        public String dateCount;
        public ProdinfoEntity prodinfo;
        public List<ServiceTimeBean> datelist;
    }

    public static class PhotosEntity {
        public String id;
        public String pid;
        public String photo;
    }

    public static class PriceBean {
        public String id;
        public String duration;
        public String meno;// 备注
        public String settleprice;
        public String price;
        public String unit;//  价格单位

        /**
         * Test against "1" as text; null or any other value counts as not for sale.
         */
        public String salesflag;//是否可售(1、可售 其他 不可售) 字符

    }

    public static class ProdinfoEntity {
        public String desti1;
        public String intro;//产品副标题
        public String destiname1;
        public String meno;
        public String productname;//产品名
        public List<PhotosEntity> photos;//相片
        public String musicurl;
        public String flag;// 1 本地 . 2 周边 . 3 境外
        public String uid;
        public String destiname;//地区名
        public String evalcount;//评价数目
        public String mainphoto;//封面url
        public String desti2;//地区id3
        public String pcode;//编号code
        public String policy;//产品政策id
        public String numberset;
        public String refundpolicy;//产品政策名字
        public String priceid;
        public String detail;
        public String desti;//地区id1
        public String price;
        public String destiname2;//地区名字3
        public String unit;//价格单位
        public String producttype3;//交通标签id
        public String producttype;//类型id
        public String producttype2;//主题标签id
        public String duration;//景点游玩时间
        public String advanceday;//提前几天
        public String pid;
        public String cost;
        public String operator;
        public String state;//产品冻结了是0
        public String typename;//类型名字
        public String typename3;
        public String times;//产品时间
        /**
         * Longitude kept as a string and paired with meetlocaly; both must be parsed together to
         * place the meeting point.
         */
        public String meetlocalx;//集合点的经度
        public String voicelength;
        public String typename2;//主题标签
        public String cur_user_collect;//当前用户是否收藏该产品(0未收藏，1收藏)
        public String isrefund;//默认为1  1:没有退款规则的 设置为不可退款 0：有退款规则的
        public String minnumber;// 订单最小量

        public String minprice;
        public String minchildprice;

        public String meetlocaly;
        public List<PriceBean> prices;//报价数组
        public List<RefundRulesEntity> refund_rules;//退款规则数组
        public String meetlocation;//集合点
    }

    /**
     * One refund rule tied to a product by pid; day and ratio are strings, so applying a ratio
     * needs parsing.
     */
    public static class RefundRulesEntity {
        public String id;
        public String pid;
        public String day;
        public String ratio;

    }

    /**
     * One service date; year and month are kept as separate strings next to pdate.
     */
    public static class ServiceTimeBean {
        public String id;
        public String pid;
        public String year;
        public String month;
        public String pdate;
    }
}
