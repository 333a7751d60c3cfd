/*
 * Confirm action of the unblock dialog. It dismisses the dialog first, then asks the adapter to
 * start the background unblock for the captured entry, which goes on in UnblackTask.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserBlackBean.BlackListEntity;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class BlackListUnblackListener implements DialogClickListener {
    final BlackListAdapter adapter;
    final BlackListEntity entity;

    BlackListUnblackListener(BlackListAdapter mAdapter, BlackListEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
        adapter.unblackUser(entity);
    }
}
