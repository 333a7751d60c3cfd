/*
 * Handles taps on a product row's publish_edit button by comparing its current caption with string
 * resources; onBindItem sets that caption from the product's state.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ProductEditClickListener implements View.OnClickListener {
    final ProductPublishAdapter owner;
    final RecyclerViewHolder holder;
    final UserPublishBean.ProdslistEntity entity;

    ProductEditClickListener(ProductPublishAdapter owner, RecyclerViewHolder holder, UserPublishBean.ProdslistEntity entity) {
        this.owner = owner;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Reading the caption at click time makes the action follow whatever label the latest bind
        // wrote for this holder.
        String btnText = holder.getText2(R.id.publish_edit);
        // The delete caption leads to showConfirmDialog type 3, which keeps the delete prompt and
        // on OK runs updateProductState with op 3 (guide_product_del).
        if (AppUtils.getStringRes(R.string.product_delete).equals(btnText)) {
            //删除操作
            owner.showConfirmDialog(3, entity);
        } else if (AppUtils.getStringRes(R.string.product_edit).equals(btnText)) {
            // Edit caption: reopen the publish screen for this product.
            owner.openPublish(entity);
        } else if (AppUtils.getStringRes(R.string.product_price_setting).equals(btnText)) {
            // Price-setting caption: open the price manager; any other caption does nothing.
            owner.openPriceManage(entity);
        }
    }
}
