/*
 * Runs when the user confirms the dialog from ProductPublishAdapter.confirmDelete, asking the
 * presenter to cancel the captured product's publication.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class ProductDeleteOkListener implements OkButtonCallback {
    final ProductPublishAdapter owner;
    final UserPublishBean.ProdslistEntity entity;

    ProductDeleteOkListener(ProductPublishAdapter owner, UserPublishBean.ProdslistEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    /**
     * Sends the pid, the saved userid with "" as default, the constant 1 and the adapter's
     * fragmentIndex.
     */
    @Override
    public void onOkBtnClick() {
        //确定删除
        owner.presenter.cancelPublish(entity.pid, SharedPrefs.getStringPref("userid", ""),
                1, owner.fragmentIndex);
    }
}
