/*
 * Opens a product from a row tap. In fragmentIndex 1 it goes to the publish editor keyed by
 * "productId"; otherwise it goes to the product detail page keyed by "pid", with "type" "1".
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ProductItemClickListener implements View.OnClickListener {
    final ProductPublishAdapter owner;
    final UserPublishBean.ProdslistEntity entity;

    ProductItemClickListener(ProductPublishAdapter owner, UserPublishBean.ProdslistEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent();
        // fragmentIndex is set once per adapter, so every row of one list takes the same branch.
        if (owner.fragmentIndex == 1) {
            mainIntent.setClass(AppUtils.getAppContext(), JourneyPublishActivity.class);
            mainIntent.putExtra("productId", entity.pid);
        } else {
            mainIntent.setClass(AppUtils.getAppContext(), ProductDetailActivity.class);
            mainIntent.putExtra("pid", entity.pid);
            mainIntent.putExtra("type", "1");
        }

        // The pid travels under a different extra key for each target, so moving a branch means
        // moving its key with it.
        AppUtils.startIntentSafely(mainIntent);
    }
}
