/*
 * Drives the order confirmation screen: start reads the order and product name from the view's
 * intent and fetches the user's coupons through CouponSubscriber, and submitOrder later posts the
 * trade with the chosen discount, answered through OrderSubscriber. Both network calls run on the
 * io scheduler and deliver results on the Android main thread. The two package-private fields are
 * read by CouponSubscriber, and submitOrder depends on start having filled orderInfo.
 */
package com.tortetec.youyoujourney.presenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortetec.youyoujourney.api.DiscountService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.pay.PayService;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.order.OrderConfirmView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {
    OrderInfoBean.DatasEntity orderInfo;
    String productName;
    private final Context context;

    public OrderConfirmPresenter(Context context) {
        this.context = context;
    }

    private void loadIntentData(Intent intent) {
        productName = intent.getStringExtra("productname");
        Bundle bundleExtra = intent.getExtras();
        // getExtras is dereferenced without a check, so the intent must carry extras; without an
        // orderinfo entry no coupons are loaded and orderInfo stays null.
        orderInfo = (OrderInfoBean.DatasEntity) bundleExtra.getSerializable("orderinfo");
        if (orderInfo != null) {
            loadCoupons(orderInfo.trade.totalmoney);
        }
    }

    private String getUserId() {
        return SharedPrefs.getStringPref("userid", "");

    }

    private void loadCoupons(String productName) {
        // The argument given here becomes CouponSubscriber's comparison total, so the caller
        // passes the order's totalmoney, not a product name.
        Subscription subscription = ServiceFactory.create(DiscountService.class).fetchDiscount(CommonParams.buildCommonParams(),
                "user_coupon_usedlist", getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CouponSubscriber(this,productName));
        addSubscription(subscription);
    }

    public void start() {
        checkIsBind();
        getMvpView().commitOrder();
        loadIntentData(getMvpView().getIntent2());
    }

    public void attachView(OrderConfirmView orderConfirmView) {
        super.bindView(orderConfirmView);
    }

    public void showError(String error) {
        CommonUtils.parseDoubleSafe(error);
        getMvpView().showMessage(error);
    }

    /**
     * Needs orderInfo from loadIntentData; calling it before start, or when the intent had no
     * orderinfo, throws a NullPointerException at the first trade read.
     */
    public void submitOrder(String actualTotal, String discountSum, String discountCode) {
        getMvpView().commitOrder();
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", getUserId());
        params.put("pid", orderInfo.trade.pid);
        params.put("sellerid", orderInfo.trade.sellerid);
        params.put("startdate", orderInfo.trade.startdate);
        params.put("starttime", orderInfo.trade.starttime);
        params.put("adultprice", orderInfo.trade.adultprice);
        params.put("childprice", orderInfo.trade.childprice);
        params.put("adultnumber", String.valueOf(orderInfo.trade.adultnumber));
        params.put("childnumber", String.valueOf(orderInfo.trade.childnumber));
        params.put("linkman", orderInfo.trade.linkman);
        params.put("linkmobile", orderInfo.trade.linkmobile);
        params.put("meno", orderInfo.trade.meno);
        params.put("linkyyid", orderInfo.trade.linkyyid);
        // An empty or null discountCode yields usecoupon "0" and any other code "1"; the code and
        // discountsum entries are put in the map either way.
        params.put("usecoupon", TextUtils.isEmpty(discountCode) ? "0" : "1");
        params.put("acttotalmoney", actualTotal);
        params.put("code", discountCode);
        params.put("discountsum", discountSum);

        ServiceFactory.create(PayService.class).fetchOrderInfo(CommonParams.buildCommonParams(), "user_trade_addtrade", params) .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new OrderSubscriber(this));
    }


    /**
     * bindView goes through attachView to super.bindView, so attachView must keep calling super or
     * the two methods would call each other without end.
     */
    @Override
    public void bindView(OrderConfirmView v) {
        attachView(v);
    }
}
