/*
 * Opens UserDetailActivity for the user who posted a HomeProductAdapter product, taking uid and
 * username from the product captured at bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class ProductUserClickListener implements View.OnClickListener {

    final HomeProductAdapter adapter;
    final HomeBean.DatasBean.ProdlistBean product;

    ProductUserClickListener(HomeProductAdapter adapter, HomeBean.DatasBean.ProdlistBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Started from the clicked view's context, unlike the product-detail listeners, which use
        // the application context.
        Intent intent2 = new Intent(v.getContext(), UserDetailActivity.class);
        intent2.putExtra("uid", product.uid);
        intent2.putExtra("username", product.username);
        v.getContext().startActivity(intent2);
    }
}
