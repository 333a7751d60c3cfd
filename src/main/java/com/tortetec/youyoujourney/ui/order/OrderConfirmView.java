/*
 * Declares the order confirm screen: it shows order info, messages, and an order with its coupon
 * list and new end price, toggles submit, commits, and supplies an Intent through getIntent2.
 */
package com.tortetec.youyoujourney.ui.order;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

public interface OrderConfirmView extends BaseView {
    void showOrderInfo(OrderInfoBean orderInfoBean);
    void showMessage(String message);
    void showOrderWithCoupons(String newEndPrice, OrderInfoBean.DatasEntity datasEntity, List<CouponlistEntity> couponlist);
    void setSubmitEnabled(boolean enabled);
    void commitOrder();
    Intent getIntent2();
}
