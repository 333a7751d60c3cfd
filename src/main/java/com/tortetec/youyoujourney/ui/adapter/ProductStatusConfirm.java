/*
 * Confirm-button action for a product status change. It keeps the product and target status given
 * at construction and passes them to UserNewAccompanyAdapter.callUpdateProductStatus when OK is
 * pressed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class ProductStatusConfirm implements OkButtonCallback {
    final UserNewAccompanyAdapter adapter;
    final UserPublishBean.ProdslistEntity product;
    final int status;

    ProductStatusConfirm(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity product, int status) {
        this.adapter = adapter;
        this.product = product;
        this.status = status;
    }

    @Override
    public void onOkBtnClick() {
        UserNewAccompanyAdapter.callUpdateProductStatus(adapter, product, status);
    }
}
