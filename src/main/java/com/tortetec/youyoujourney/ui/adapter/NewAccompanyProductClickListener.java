/*
 * Handles a tap on a published product row. When the adapter's fragmentIndex is 1 the tap starts
 * the confirm-delete flow. Otherwise it opens ProductDetailActivity with the product's pid and a
 * type of "2".
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class NewAccompanyProductClickListener implements View.OnClickListener {
    final UserNewAccompanyAdapter adapter;
    final UserPublishBean.ProdslistEntity product;

    NewAccompanyProductClickListener(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Only the adapter's tab index decides the branch; the product's own state is not checked
        // here.
        if (adapter.fragmentIndex == 1) {
            UserNewAccompanyAdapter.callConfirmDelete(adapter, product);
        } else {
            Intent intent2 = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
            intent2.putExtra("pid", product.pid);
            intent2.putExtra("type", "2");
            AppUtils.startIntentSafely(intent2);
        }

    }
}
