/*
 * Runs payment for one order. onWxApiReady stores the WeChat API object and reads the order
 * number, name, date and formatted total from the view's intent; the pay builders and
 * checkOrderState read these fields, so it must run first. checkOrderState asks the server whether
 * the order is payable, and onPayChoice requests Alipay or WeChat parameters. Alipay parameters
 * are signed into an order string and paid through AliPayObservable; WeChat parameters are copied
 * into a request passed to the stored API object.
 */
package com.tortetec.youyoujourney.presenter.order;

import android.content.Context;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.pay.PayService;
import com.tortetec.youyoujourney.domain.ALiPayBean;
import com.tortetec.youyoujourney.domain.WePayBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.activity.order.PayOrderActivity;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.order.PaymentView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.crypto.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PaymentView> {
    private final Context context;
    private com.tencent.mm.sdk.h.a wxApi;
    private String orderNo;
    private String productName;
    private String orderDate;
    private String totalMoney;
    private String pid;
    private boolean isService;
    private DecimalFormat priceFormat;
    private BigDecimal totalAmount;
    /**
     * Set by casting the constructor's Context, so the presenter must be built with a
     * PayOrderActivity or the constructor throws ClassCastException; AliPayObservable builds its
     * PayTask on it.
     */
    final PayOrderActivity activity;

    public PayPresenter(Context context) {
        this.context = context;
        this.activity = (PayOrderActivity) context;
    }

    private Map<String, String> buildPayParams(String payType) {
        // Trims the stored productName in place, so the authKey hash and the proname entry use the
        // same trimmed value; it throws if onWxApiReady never set the name.
        productName = productName.trim();
        // The hash input joins paypname, pay_key, orderAmount and orderno in this order, with
        // totalMoney as the two-decimal string from onWxApiReady, so changing either the order or
        // the formatting changes the authKey.
        String authKey = CommonUtils.md5("paypname=" + productName + "&pay_key=PAY_KEY_PLACEHOLDER&orderAmount=" + totalMoney + "&orderno=" + orderNo);
        Map<String, String> payParamMaps = new HashMap<>();
        payParamMaps.put("Platformtype", "Android");
        payParamMaps.put("enctype", "form");
        payParamMaps.put("paykind", payType);
        payParamMaps.put("uid", getUserId());
        payParamMaps.put("orderno", orderNo);
        payParamMaps.put("proname", productName);
        payParamMaps.put("totalprice", totalMoney);
        payParamMaps.put("authkey", authKey);
        return payParamMaps;
    }

    void startAliPay(ALiPayBean.DataEntity aliPayInfo) {
        // Fields are joined as key="value" pairs with & in this fixed order; the RSA signature
        // below covers exactly this string, so any change to a field, its quotes or the order
        // changes what is signed.
        String orderInfo = "partner=" + "\"" + aliPayInfo.partner + "\"";
        orderInfo += "&seller_id=" + "\"" + aliPayInfo.seller_id + "\"";
        orderInfo += "&out_trade_no=" + "\"" + aliPayInfo.out_trade_no + "\"";
        orderInfo += "&subject=" + "\"" + aliPayInfo.subject + "\"";
        orderInfo += "&body=" + "\"" + aliPayInfo.body + "\"";
        orderInfo += "&total_fee=" + "\"" + aliPayInfo.total_fee + "\"";
        orderInfo += "&notify_url=" + "\"" + aliPayInfo.notify_url + "\"";
        orderInfo += "&service=" + "\"" + aliPayInfo.service + "\"";
        orderInfo += "&payment_type=" + "\"" + aliPayInfo.payment_type + "\"";
        orderInfo += "&_input_charset=" + "\"" + aliPayInfo._input_charset + "\"";
        orderInfo += "&it_b_pay=" + "\"" + aliPayInfo.it_b_pay + "\"";
        String sign = RsaSigner.sign(orderInfo, aliPayInfo.str_key_pengyou);
        try {
            // The signature is URL-encoded before being quoted into the pay string; if encoding
            // throws, the unencoded signature is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String finalPayInfo = orderInfo + "&sign=" + "\"" + sign + "\"&sign_type=\"RSA\"";
        // subscribeOn(io) runs the PayTask call in AliPayObservable off the main thread, and its
        // result string reaches PayResultSubscriber on the main thread.
        Observable.create(new AliPayObservable(this, finalPayInfo)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PayResultSubscriber(this));
    }

    void startWxPay(WePayBean.DataEntity wxPayInfo) {

        wxApi.a(wxPayInfo.appid);
        com.tencent.mm.sdk.g.a req = new com.tencent.mm.sdk.g.a();
        req.c = wxPayInfo.appid;
        req.d = wxPayInfo.partnerid;
        req.e = wxPayInfo.prepayid;
        req.h = "Sign=WXPay";
        req.f = wxPayInfo.noncestr;
        req.g = wxPayInfo.timestamp;
        req.i = wxPayInfo.sign;

        wxApi.a(req);
    }

    private String getUserId() {
        return SharedPrefs.getStringPref("userid", "");
    }

    private void payWithWx() {
        Map<String, String> payParams = buildPayParams("WXPAY");
        ServiceFactory.create(PayService.class).fetchWechatPayment(payParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new WxPaySubscriber(this));
    }

    private Map<String, String> buildOrderStateParams() {
        Map<String, String> orderStateMaps = new HashMap<>();
        orderStateMaps.putAll(CommonParams.buildCommonParams());
        orderStateMaps.put("action", "guide_trade_checkOrderState");
        orderStateMaps.put("orderno", orderNo);
        return orderStateMaps;
    }

    private void payWithAli() {
        Map<String, String> payParams = buildPayParams("ALIPAY");
        ServiceFactory.create(PayService.class).fetchAlipayPayment(payParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new AliPaySubscriber(this));
    }

    public void checkOrderState() {

        ServiceFactory.create(PayService.class).fetchOrderResponse(buildOrderStateParams()).compose(RxTransformers.ioMainTransformer()).subscribe(new OrderStatusSubscriber(this, getMvpView().getContext(), R.string.order_commiting));
    }

    public void attachView(PaymentView iView) {
        super.bindView(iView);
    }

    public void onWxApiReady(com.tencent.mm.sdk.h.a aWxApi) {

        wxApi = aWxApi;
        Intent intent = getMvpView().getIntent4();
        if (intent != null) {
            orderNo = intent.getStringExtra("order_id");
            productName = intent.getStringExtra("order_name");
            orderDate = intent.getStringExtra("order_date");
            totalMoney = intent.getStringExtra("order_total_money");
            // Locale.US with the pattern 0.00 gives two decimals with a dot whatever the device
            // locale: an order_total_money of "12.5" becomes "12.50" and "7" becomes "7.00".
            priceFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
            priceFormat.applyPattern("0.00");
            // new BigDecimal throws if order_total_money is missing or not a plain decimal number,
            // so the intent must carry a valid amount.
            totalAmount = new BigDecimal(totalMoney);
            totalMoney = priceFormat.format(totalAmount);
            pid = intent.getStringExtra("pid");
            isService = intent.getBooleanExtra("isService", false);
            getMvpView().showPaymentResult(orderNo, productName, orderDate, totalMoney, pid, isService);
        }
    }

    /**
     * The first flag wins: when both are true only Alipay is used, and when neither is true
     * confirmPayment is still called but no payment request is made.
     */
    public void onPayChoice(boolean isSeclected, boolean isSelected2) {
        getMvpView().confirmPayment();
        if (isSeclected) {
            payWithAli();
        } else if (isSelected2) {
            payWithWx();
        }
    }

    @Override
    public void bindView(PaymentView v) {
        attachView(v);
    }
}
