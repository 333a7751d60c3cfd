/*
 * View contract through which the order subscribers report coupon loading and order submission,
 * alongside a separate pair of wait-dialog calls.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.domain.ServiceOrderBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

public interface OrderMvpView extends BaseView {


    void showWaitDialog2();

    void hideWaitDialog2();

    void showCouponList(List<DiscountBean.CouponlistEntity> couponList);

    void onCouponLoaded(boolean success);

    /**
     * When success is false, OrderSubscriber always passes null data.
     */
    void onOrderSubmitted(boolean success, ServiceOrderBean data);

}
