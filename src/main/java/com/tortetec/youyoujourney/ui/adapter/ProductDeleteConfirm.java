/*
 * Confirm-button action for deleting a published product. On OK it calls the presenter's
 * cancelPublish with the product pid, BaseListAdapter.nullToEmpty("userid"), the number 2 and the
 * adapter's fragmentIndex. The index is read when OK is pressed, not when this object was built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class ProductDeleteConfirm implements OkButtonCallback {
    final UserNewAccompanyAdapter adapter;
    final UserPublishBean.ProdslistEntity product;

    ProductDeleteConfirm(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onOkBtnClick() {
        adapter.presenter.cancelPublish(product.pid, BaseListAdapter.nullToEmpty("userid"), 2, adapter.fragmentIndex);
    }
}
