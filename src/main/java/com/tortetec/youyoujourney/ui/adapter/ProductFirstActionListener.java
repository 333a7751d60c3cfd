/*
 * Handles the first action button of a published product row by comparing the button's current
 * label with four string resources. The stop label calls callChangeProduct with status 2 and the
 * republish label calls it with status 1. The info-update label calls callConfirmDelete, and the
 * cancel-check label calls callChangePriceProduct.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ProductFirstActionListener implements View.OnClickListener {
    final UserNewAccompanyAdapter adapter;
    final UserNewAccompanyAdapter$NewAccompanyAdapter holder;
    final UserPublishBean.ProdslistEntity product;

    ProductFirstActionListener(UserNewAccompanyAdapter adapter, UserNewAccompanyAdapter$NewAccompanyAdapter holder, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The action comes from the text shown, so whatever label binding put on tv_one decides
        // it. trim drops surrounding spaces before the comparison, and a label that matches none
        // of the four does nothing.
        String action = holder.tv_one.getText().toString().trim();
        if (AppUtils.getStringRes(R.string.str_product_stop).equals(action)) {
            UserNewAccompanyAdapter.callChangeProduct(adapter, product, 2);
        } else if (AppUtils.getStringRes(R.string.str_product_republish).equals(action)) {
            UserNewAccompanyAdapter.callChangeProduct(adapter, product, 1);
        } else if (AppUtils.getStringRes(R.string.str_product_info_update).equals(action)) {
            UserNewAccompanyAdapter.callConfirmDelete(adapter, product);
        } else if (AppUtils.getStringRes(R.string.str_product_cancel_check).equals(action)) {
            UserNewAccompanyAdapter.callChangePriceProduct(adapter, product);
        }
    }
}
