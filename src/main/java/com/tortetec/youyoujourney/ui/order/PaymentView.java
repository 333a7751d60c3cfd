/*
 * Payment screen contract: start, confirm and finish payment, set the money and title, show a
 * result, and supply an Intent through getIntent4.
 */
package com.tortetec.youyoujourney.ui.order;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface PaymentView extends BaseView {
    void startPayment();
    void showPaymentResult(String requestParams, String orderId, String payMoney, String status, String payTitle, boolean success);
    void finishPayment();
    void confirmPayment();
    void setPayMoney(String payMoney);
    void setPayTitle(String payTitle);
    Intent getIntent4();
}
