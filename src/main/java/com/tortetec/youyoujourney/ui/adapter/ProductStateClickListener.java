/*
 * Handles taps on publish_state_change by matching its current caption. product_cancel asks to
 * delete through confirmDelete, and product_edit reopens the publish screen. product_stop and
 * product_start open the pause (op 1) and resume (op 2) confirmations.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ProductStateClickListener implements View.OnClickListener {
    final ProductPublishAdapter owner;
    final RecyclerViewHolder holder;
    final UserPublishBean.ProdslistEntity entity;

    ProductStateClickListener(ProductPublishAdapter owner, RecyclerViewHolder holder, UserPublishBean.ProdslistEntity entity) {
        this.owner = owner;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The caption comes from onBindItem; one that matches none of the four string resources
        // makes the tap do nothing.
        String btnText = holder.getText2(R.id.publish_state_change);
        if (AppUtils.getStringRes(R.string.product_cancel).equals(btnText)) {
            //删除操作
            owner.confirmDelete(entity);
        } else if (AppUtils.getStringRes(R.string.product_edit).equals(btnText)) {
            owner.openPublish(entity);
        } else if (AppUtils.getStringRes(R.string.product_stop).equals(btnText)) {
            owner.showConfirmDialog(1, entity);
        } else if (AppUtils.getStringRes(R.string.product_start).equals(btnText)) {
            owner.showConfirmDialog(2, entity);
        }
    }
}
