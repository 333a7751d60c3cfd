/*
 * Logs a Umeng click event, then opens ProductDetailActivity with type "1" for a
 * HomeSecondProductAdapter product captured at bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.umeng.analytics.MobclickAgent;

class SecondProductClickListener implements View.OnClickListener {

    final HomeSecondProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean product;

    SecondProductClickListener(HomeSecondProductAdapter adapter, HomeBean.DatasBean.ProdlistBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {

        // The event is sent before the launch is attempted, using the view's context. The id
        // string must match the registered analytics event exactly.
        MobclickAgent.onEvent(v.getContext(), "ClickRecomendProductItem");

        // Like the other product-detail launches, this one uses the application context and
        // AppUtils.startIntentSafely.
        Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
        intent.putExtra("pid", product.pid);
        intent.putExtra("type", "1");
        AppUtils.startIntentSafely(intent);
    }

}
