package com.tortetec.youyoujourney.parts.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.user.UserH5OrderPageActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import server.Order;
import server.StubServer;

/** Order and pay test flow: a buyer's order made on the web order page, paid from the pay screen its bridge opens. */
final class OrderFlow {
    static final String GUIDE = "17000000001";
    static final String BUYER = "17000000009";

    private OrderFlow() {
    }

    static String uidOf(String mobile) {
        return StubServer.running().store().userByMobile(mobile).uid;
    }

    static Order order(String orderno) {
        return StubServer.running().store().orders.get(orderno);
    }

    /** What the server counts as the seller's withdrawable amount, as the wallet shows it (no decimals). */
    static String incomeOf(String mobile) {
        java.math.BigDecimal income = java.math.BigDecimal.ZERO;
        for (Order o : StubServer.running().store().orders.values()) {
            int s = Integer.parseInt(o.state);
            if (uidOf(mobile).equals(o.sellerid) && !o.closed && s >= 1 && s <= 5) {
                income = income.add(new java.math.BigDecimal(o.acttotalmoney));
            }
        }
        for (com.google.gson.JsonObject w : StubServer.running().store().withdrawals.values()) {
            if (uidOf(mobile).equals(w.get("uid").getAsString())) {
                income = income.subtract(new java.math.BigDecimal(w.get("cash").getAsString()));
            }
        }
        return income.setScale(0, java.math.RoundingMode.DOWN).toPlainString();
    }

    static String day(int offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    /** What the web order page sends when the buyer submits it (the page, not the app, creates the order). */
    static String webPageOrder(String pid, String price, int adults, String startdate) throws Exception {
        String q = "action=user_trade_addtrade&uid=" + SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", "")
                + "&pid=" + pid + "&sellerid=" + uidOf(GUIDE) + "&startdate=" + startdate + "&starttime=09:00"
                + "&adultprice=" + price + "&adultnumber=" + adults + "&childprice=0&childnumber=0"
                + "&linkman=" + URLEncoder.encode("林先生", "UTF-8") + "&linkmobile=" + BUYER + "&usecoupon=0";
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.running().baseUrl() + "action3.3.do.php?" + q).openConnection();
        InputStream in = c.getInputStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        JsonObject o = new JsonParser().parse(body).getAsJsonObject();
        return o.getAsJsonObject("datas").getAsJsonObject("trade").get("orderno").getAsString();
    }

    /** Opens the web order page and lets its script call the bridge with type 102 (go to pay); returns the pay screen. */
    static PayOrderActivity payScreenFromWebPage(String orderno, String name, String money, String pid) throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserH5OrderPageActivity.class);
        page.putExtra("title", "填写订单");
        page.putExtra("msgUrl", "https://m.travelapp.example/Orders/Index/productOrder?pid=" + pid);
        Activity web = AppRunner.launch(page);
        WebView view = findWebView(web.getWindow().getDecorView());
        assertNotNull("web order page has no WebView", view);
        Object bridge = shadowOf(view).getJavascriptInterface("client");
        if (bridge == null) {
            bridge = shadowOf(view).getJavascriptInterface("contact");
        }
        assertNotNull("web order page registers no script bridge", bridge);
        java.lang.reflect.Method call = bridge.getClass().getDeclaredMethod("webCallClient", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "{\"type\":102,\"data\":{\"orderNo\":\"" + orderno + "\",\"orderName\":\"" + name
                + "\",\"orderMoney\":\"" + money + "\",\"orderDate\":\"" + day(0) + "\",\"orderPid\":\"" + pid + "\"}}");
        AppRunner.idle(200);
        PayOrderActivity pay = (PayOrderActivity) OrderScreens.follow(web, PayOrderActivity.class);
        web.finish();
        return pay;
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Taps pay on the pay screen (Alipay is preselected) and waits for the pay result to come back. */
    static void tapPay(PayOrderActivity pay) {
        Tap.on(pay.findViewById(R.id.mBtnPay));
        for (int i = 0; i < 15; i++) {
            AppRunner.idle(200);
        }
    }

    /**
     * A paid order of the buyer for the guide's product, made and paid through the app (Alipay stand-in set to paid
     * for this payment only); leaves the buyer logged in. Returns the order number.
     */
    static String paidOrder(String pid, String name, String price, int adults, String startdate) throws Exception {
        AppRunner.login(BUYER, "123456").finish();
        String orderno = webPageOrder(pid, price, adults, startdate);
        PayOrderActivity pay = payScreenFromWebPage(orderno, name, order(orderno).acttotalmoney, pid);
        com.alipay.sdk.app.PayTask.setPaidForTest(true);
        try {
            tapPay(pay);
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTest(false);
        }
        if (!"1".equals(order(orderno).state) && !"3".equals(order(orderno).state) && !"4".equals(order(orderno).state)) {
            throw new AssertionError("order " + orderno + " not paid: state " + order(orderno).state);
        }
        pay.finish();
        return orderno;
    }
}
