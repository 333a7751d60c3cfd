/*
 * Holds the H5 page addresses the app loads, each built from H5_BASE_URL, and adds client and user
 * parameters to them. Constants ending in "=" or "&" expect the caller to append a value or more
 * parameters before use. injectIsParams then appends "client=android" and the uid as the last
 * query parameters.
 */
package com.tortetec.youyoujourney.h5;

import android.text.TextUtils;

/**
 * H5DoUrl Api  配置
 */
public class H5Api {


    //基url
    public static final String H5_BASE_URL = "https://m.travelapp.example/";
    //用户详情
    public static final String H5_USER_DETAIL = H5_BASE_URL + "/personalCenter?c=index&";
    //旅行详情
    public static final String H5_PRODUCT_DETAIL = H5_BASE_URL + "/detailPages?c=tripDetail&";
    //旅行评论详情
    public static final String H5_PRODUCT_COMMENT = H5_BASE_URL + "/DetailPages?c=UserCommentList&";

    //个人中心邀请好友
    public static final String H5_USER_INVITE_FRIEND = H5_BASE_URL + "detailPages?c=invite";

    //添加优惠券
    public static final String H5_USER_ADD_COUPON = H5_BASE_URL + "ListPages/User/sub_CouponInfo";

    //用户收藏
    public static final String H5_USER_COLLECTION = H5_BASE_URL + "ListPages/User/my_favorite";
    //旅行产品  下单页
    public static final String H5_PRODUCT_ORDER_CONFIRM = H5_BASE_URL + "Orders/Index/journeyOrderConfirm";
    //陪伴产品   下单页
    public static final String H5_ACCOMPANY_ORDER_CONFIRM = H5_BASE_URL + "Orders/Index/accompanyOrderConfirm";
    //旅行产品  套餐选择
    public static final String H5_PRODUCT_PRICE_LIST = H5_BASE_URL + "Orders/Index/getJourneyProductPriceList?pid=";
    //陪伴产品  服务时长选择
    public static final String H5_ACCOMPANY_SERVICE_TIME_LIST = H5_BASE_URL + "Orders/Index/getAccompanyProductPriceList?pid=";
    //用户 优惠券
    public static final String H5_USER_DISCOUNT_COUPON = H5_BASE_URL + "ListPages?c=User&a=my_coupon";
    //申请退款
    public static final String H5_USER_REFUND = H5_BASE_URL + "Orders/Index/refundOrder?tradeId=";
    //成为鱼获
    public static final String H5_TO_BE_FISH = H5_BASE_URL + "webapp.php/Others?c=IndentityCode&a=index";
    //订单详情
    public static final String H5_USER_ORDER_DETAIL = H5_BASE_URL + "Orders/Index/getTradeDetail?tradeId=";
    //订单列表
    public static final String H5_USER_ORDER_LIST = H5_BASE_URL + "Orders/Index/userOrderIndex";
    //订单列表 H5详情
    public static final String H5_ORDER_DETAIL = H5_BASE_URL + "Orders/Index/productOrder?";
    //评论
    public static final String H5_USER_COMMENT = H5_BASE_URL + "Orders/Index/commentOrder?tradeId=";
    //别人的评论
    public static final String H5_OTHER_USER_COMMENT = H5_BASE_URL + "ListPages?c=Localpeople&a=index&";
    //自己的评论
    public static final String H5_USER_OWN_COMMENT = H5_BASE_URL + "DetailPages?c=MyCommentList";

    /**
     * 为url添加client和uid参数
     *
     * @param url
     * @param uid
     * @return
     */
    public static String injectIsParams(String url,String uid) {
        // A null or empty url is returned unchanged, with no parameters added.
        if (!TextUtils.isEmpty(url)) {
            // The separator depends on whether a query already exists.
            // "…/Orders/Index/userOrderIndex" with uid 7 becomes
            // "…userOrderIndex?client=android&uid=7", while "…ListPages?c=User&a=my_coupon"
            // becomes "…my_coupon&client=android&uid=7".
            url = url.contains("?") ? url + "&client=android&uid=" + uid: url + "?client=android&uid=" + uid;
        }
        return url;
    }
}
