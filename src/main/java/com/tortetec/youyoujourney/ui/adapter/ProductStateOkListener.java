/*
 * OK callback for showConfirmDialog that hands the captured product's pid and the dialog type to
 * updateProductState.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class ProductStateOkListener implements OkButtonCallback {
    final ProductPublishAdapter owner;
    final UserPublishBean.ProdslistEntity entity;
    /**
     * Holds the dialog type (1, 2 or 3) that becomes updateProductState's op, not a list position.
     */
    final int position;

    ProductStateOkListener(ProductPublishAdapter owner, UserPublishBean.ProdslistEntity entity, int position) {
        this.owner = owner;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onOkBtnClick() {
        owner.updateProductState(entity.pid, position);
    }
}
