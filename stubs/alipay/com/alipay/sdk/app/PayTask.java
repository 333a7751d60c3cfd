// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay SDK is not served by any registry).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付。没有支付宝客户端：pay 默认返回“用户中途取消”（resultStatus 6001，未支付）；
 * 只有测试自己调用 setPaidForTest(true) 后才返回成功（9000）。
 */
public class PayTask {

    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 仅供测试：让之后的 pay 返回支付成功
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + (orderInfo == null ? "" : orderInfo) + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
