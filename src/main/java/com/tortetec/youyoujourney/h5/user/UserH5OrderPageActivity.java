/*
 * Order entry page for both journey and accompany products. Schema types from the page script open
 * the time and price list (113, 116) or the confirmation page (115, 118). Each of those URLs is
 * passed through H5Api.injectIsParams with the user id. When UserH5OrderTimeChooseActivity posts a
 * price-choose event, the matching listener calls the page script to reload the service time.
 * Pressing back asks for confirmation before leaving.
 */
package com.tortetec.youyoujourney.h5.user;

import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.H5Api;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description ：订单填写页面
 */
public class UserH5OrderPageActivity extends BaseH5WebActivity {

    @Override
    protected void initRegisterEvent() {
        // Each price-choose event calls its own script reload function.
        mRxManager.on("h5_journey_price_choose", new Action1<Object>() {
            @Override
            public void call(Object o) {
                journeyReloadServiceTime();
            }
        });
        mRxManager.on("h5_accompany_price_choose", new Action1<Object>() {
            @Override
            public void call(Object o) {
                accompanyReloadServiceTime();
            }
        });
    }

    final void journeyReloadServiceTime() {
        mLocalWebView.loadUrl("javascript:appSchema.journeyReloadServiceTime()");
    }

    final void accompanyReloadServiceTime() {
        mLocalWebView.loadUrl("javascript:appSchema.accompanyReloadServiceTime()");
    }

    @Override
    public void onBackPressed() {
        DialogUtils.showConfirmDialog(this, "您确定退出订单吗?", new OkButtonCallback() {
            @Override
            public void onOkBtnClick() {
                UserH5OrderPageActivity.this.finish();
            }
        });
    }

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) throws JSONException {
        // Other schema types are ignored; 113 and 116 throw JSONException out of this method if
        // productId is missing.
        switch (schemaClassType) {
            case 115:
                journeyOrderConfirm();
                break;
            case 113:
                gotoProductPriceListAndroid(jsonObject.getString("productId"));
                break;
            case 116:
                gotoAccompanyPriceListAndroid(jsonObject.getString("productId"));
                break;
            case 118:
                accompanyOrderConfirm();
                break;
        }
    }

    private void accompanyOrderConfirm() {
        // The analytics event is logged under the same name for accompany and journey
        // confirmations.
        MobclickAgent.onEvent(getContext(), "ClickNextOnFillOrder");
        String urlTarget = H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/accompanyOrderConfirm", getValue("userid"));
        enterTargetH5Activity(R.string.h5_user_accompany_confirm, urlTarget, UserH5OrderConfirmActivity.class);
    }

    /**
     * 获取套餐时间价格列表
     *
     * @param productId 产品id
     */
    private void gotoProductPriceListAndroid(String productId) {
        // An empty productId shows an error toast instead of opening a list page with no product.
        if (TextUtils.isEmpty(productId)) {
            showToast(R.string.product_error);
        } else {
            String urlTarget = H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/getJourneyProductPriceList?pid=" + productId, getValue("userid"));
            enterTargetH5Activity(R.string.order_time_price_choose, urlTarget, UserH5OrderTimeChooseActivity.class);
        }
    }

    /**
     * 获取陪玩时间价格列表
     *
     * @param productId 产品id
     */
    private void gotoAccompanyPriceListAndroid(String productId) {
        if (TextUtils.isEmpty(productId)) {
            showToast(R.string.product_error);
        } else {
            // Differs from the journey version only in the endpoint; both open
            // UserH5OrderTimeChooseActivity with the same title.
            String urlTarget = H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/getAccompanyProductPriceList?pid=" + productId, getValue("userid"));
            enterTargetH5Activity(R.string.order_time_price_choose, urlTarget, UserH5OrderTimeChooseActivity.class);
        }
    }

    private void journeyOrderConfirm() {
        MobclickAgent.onEvent(getContext(), "ClickNextOnFillOrder");
        String urlTarget = H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/journeyOrderConfirm", getValue("userid"));
        enterTargetH5Activity(R.string.h5_user_journey_commit, urlTarget, UserH5OrderConfirmActivity.class);
    }
}
