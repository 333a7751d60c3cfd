// 代替: 应用后台的支付下单接口 pypay/alipay2/alipayapi.php/ 与 pypay/wxpay/wxpayapi.php/（回复 state/message/data）。
package server;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Locale;

/**
 * 支付下单。参数（应用 presenter/order/PayPresenter.buildPayParams，无公共参数）：
 * Platformtype, enctype, paykind, uid, orderno, proname, totalprice,
 * authkey = md5("paypname="+proname+"&pay_key=PAY_KEY_PLACEHOLDER&orderAmount="+totalprice+"&orderno="+orderno)。
 * 订单须已在 Store.orders 里、属于该用户且待付款；只给出付款参数，订单仍是待付款（付没付由支付替身决定）。
 * 支付宝的 data.str_key_pengyou 是应用用来签名订单串的 PKCS#8 私钥（Base64），这里现生成一把。
 */
public class PayActions {

    static final String PAY_KEY = "PAY_KEY_PLACEHOLDER";
    static final String ALI_PARTNER = "2088000000000001";
    static final String ALI_SELLER = "stub-seller";
    static final String WX_APPID = "wx0000000000000001";
    static final String WX_PARTNER = "1000000001";
    static final String WX_KEY = "stubwxpaykey0000000000000000000";

    private static String privateKey;

    static void register(StubServer server) {
        server.registerPath("/pypay/alipay2/alipayapi.php", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) throws Exception {
                Object checked = check(req, store);
                if (checked instanceof String) {
                    return Envelope.pay(0, (String) checked, null);
                }
                Order order = (Order) checked;
                String subject = order.productname != null && order.productname.length() > 0
                        ? order.productname : req.param("proname", "");
                JsonObject data = new JsonObject();
                data.addProperty("_input_charset", "utf-8");
                data.addProperty("body", subject);
                data.addProperty("notify_url", req.baseUrl + "pypay/alipay2/notify_url.php");
                data.addProperty("out_trade_no", order.orderno);
                data.addProperty("partner", ALI_PARTNER);
                data.addProperty("payment_type", "1");
                data.addProperty("seller_id", ALI_SELLER);
                data.addProperty("service", "mobile.securitypay.pay");
                data.addProperty("sign", "");
                data.addProperty("sign_type", "RSA");
                data.addProperty("it_b_pay", "30m");
                data.addProperty("subject", subject);
                data.addProperty("total_fee", amount(order, req));
                data.addProperty("str_key_pengyou", privateKey());
                return Envelope.pay(1, "成功", data);
            }
        });
        server.registerPath("/pypay/wxpay/wxpayapi.php", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Object checked = check(req, store);
                if (checked instanceof String) {
                    return Envelope.pay(0, (String) checked, null);
                }
                Order order = (Order) checked;
                String noncestr = store.randomHex(16);
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The prepay id is made up from the current time and random hex. WeChat Pay issues
                // prepay ids only through its unified order API, and this stub never calls it, so
                // WeChat does not know any id made here.
                String prepayid = "wx" + timestamp + store.randomHex(8);
                String sign = Store.md5("appid=" + WX_APPID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                        + WX_PARTNER + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + WX_KEY)
                        .toUpperCase(Locale.ROOT);
                JsonObject data = new JsonObject();
                data.addProperty("appid", WX_APPID);
                data.addProperty("partnerid", WX_PARTNER);
                data.addProperty("noncestr", noncestr);
                data.addProperty("timestamp", timestamp);
                data.addProperty("prepayid", prepayid);
                data.addProperty("result_code", "SUCCESS");
                data.addProperty("return_code", "SUCCESS");
                data.addProperty("return_msg", "OK");
                data.addProperty("sign", sign);
                data.addProperty("trade_type", "APP");
                return Envelope.pay(1, "成功", data);
            }
        });
    }

    /** 核对订单与签名：返回订单，或失败文字 */
    static Object check(Request req, Store store) {
        String orderno = req.param("orderno", "");
        Order order = store.orders.get(orderno);
        if (order == null) {
            return "订单不存在";
        }
        if (order.uid != null && !order.uid.equals(req.param("uid", ""))) {
            return "订单不存在";
        }
        String expect = Store.md5("paypname=" + req.param("proname", "") + "&pay_key=" + PAY_KEY
                + "&orderAmount=" + req.param("totalprice", "") + "&orderno=" + orderno);
        if (!expect.equalsIgnoreCase(req.param("authkey", ""))) {
            return "签名错误";
        }
        if (!"0".equals(order.state)) {
            return "订单状态不能支付";
        }
        return order;
    }

    static String amount(Order order, Request req) {
        if (order.acttotalmoney != null && order.acttotalmoney.length() > 0) {
            return order.acttotalmoney;
        }
        if (order.totalmoney != null && order.totalmoney.length() > 0) {
            return order.totalmoney;
        }
        return req.param("totalprice", "");
    }

    static synchronized String privateKey() throws Exception {
        if (privateKey == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            KeyPair pair = gen.generateKeyPair();
            privateKey = java.util.Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        }
        return privateKey;
    }
}
