/*
 * Opens ProductDetailActivity for the product captured when the row was bound, passing its pid and
 * type "1".
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class HomeProductClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean product;

    HomeProductClickListener(HomeProductAdapter adapter, HomeBean.DatasBean.ProdlistBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Built on the application context and started through AppUtils.startIntentSafely, so the
        // launch does not rely on the clicked view's context.
        Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
        intent.putExtra("pid", product.pid);
        intent.putExtra("type", "1");
        AppUtils.startIntentSafely(intent);
    }
}
