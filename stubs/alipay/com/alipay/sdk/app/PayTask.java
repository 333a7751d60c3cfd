// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay SDK is not served by any registry).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 支付宝支付。没有支付宝客户端：pay 默认返回“用户中途取消”（resultStatus 6001，未支付）；
 * 只有测试自己调用 setPaidForTest(true) 后才返回成功（9000），这时如同支付宝通知商户那样，
 * 先按订单信息里的 notify_url 发出异步通知（out_trade_no、total_fee、trade_status=TRADE_SUCCESS）。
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

    /**
     * showLoading and the activity are unused here. The real PayTask runs Alipay's payment flow
     * from that activity and returns what the user did there; this stub decides the result from
     * the static test flag alone.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            notifyMerchant(orderInfo == null ? "" : orderInfo);
            return "resultStatus={9000};memo={};result={" + (orderInfo == null ? "" : orderInfo) + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** 订单信息 key="value"&key="value" 拆成表 */
    static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                map.put(pair.substring(0, eq), value);
            }
        }
        return map;
    }

    /** 支付宝服务器通知商户：POST 到 notify_url */
    static void notifyMerchant(String orderInfo) {
        Map<String, String> info = parse(orderInfo);
        String notifyUrl = info.get("notify_url");
        if (notifyUrl == null || notifyUrl.length() == 0) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            String body = "out_trade_no=" + URLEncoder.encode(String.valueOf(info.get("out_trade_no")), "UTF-8")
                    + "&total_fee=" + URLEncoder.encode(String.valueOf(info.get("total_fee")), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            conn = (HttpURLConnection) new URL(notifyUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
