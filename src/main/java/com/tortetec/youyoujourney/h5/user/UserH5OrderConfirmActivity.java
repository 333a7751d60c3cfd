/*
 * Hosts the order confirmation page and reloads it after a coupon is picked. Schema type 119 opens
 * UserH5OrderCouponListActivity on a path taken from the page. When that activity posts a
 * coupon-choose event, the listener registered here calls back into the page script to refresh the
 * confirmation.
 */
package com.tortetec.youyoujourney.h5.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.H5Api;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description ：订单确认页（套餐和陪玩）
 */
public class UserH5OrderConfirmActivity extends BaseH5WebActivity {

    @Override
    protected void initRegisterEvent() {
        // Journey and accompany pages use separate events, so each one triggers its own script
        // reload function.
        mRxManager.on("h5_journey_coupon_choose", new Action1<Object>() {
            @Override
            public void call(Object o) {
                journeyReloadCoupon();
            }
        });
        mRxManager.on("h5_accompany_coupon_choose", new Action1<Object>() {
            @Override
            public void call(Object o) {
                accompanyReloadCoupon();
            }
        });
    }

    final void journeyReloadCoupon() {
        mLocalWebView.loadUrl("javascript:appSchema.journeyReloadOrderConfirm()");
    }

    final void accompanyReloadCoupon() {
        mLocalWebView.loadUrl("javascript:appSchema.accompanyReloadOrderConfirm()");
    }

    /**
     * 打开优惠券列表页
     */
    private void getUserCouponList(String url) {
        String urlTarget = H5Api.injectIsParams("https://m.travelapp.example/" + url, getValue("userid"));
        enterTargetH5Activity(R.string.coupon_title, urlTarget, UserH5OrderCouponListActivity.class);
    }

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) throws JSONException {
        switch (schemaClassType) {
            case 119:
                // getString throws JSONException if the url key is absent, and this method passes
                // it on to its caller.
                getUserCouponList(jsonObject.getString("url"));
                break;
        }
    }
}
