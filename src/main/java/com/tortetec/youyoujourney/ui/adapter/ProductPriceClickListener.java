/*
 * Handles taps on a product row's publish_price_setting button; it acts only when the caption
 * reads product_delete, and then opens the type-3 delete confirmation.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ProductPriceClickListener implements View.OnClickListener {
    final ProductPublishAdapter owner;
    final RecyclerViewHolder holder;
    final UserPublishBean.ProdslistEntity entity;

    ProductPriceClickListener(ProductPublishAdapter owner, RecyclerViewHolder holder, UserPublishBean.ProdslistEntity entity) {
        this.owner = owner;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // onBindItem writes product_delete here only for fragmentIndex 0 rows with flag 1 and
        // state 2; any other caption is ignored.
        String btnText = holder.getText2(R.id.publish_price_setting);
        if (AppUtils.getStringRes(R.string.product_delete).equals(btnText)) {
            owner.showConfirmDialog(3, entity);
        }
    }
}
