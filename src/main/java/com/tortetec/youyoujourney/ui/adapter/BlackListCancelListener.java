/*
 * Cancel action of the unblock confirmation dialog. It only dismisses the dialog, so nothing is
 * removed, and it never uses the adapter it stores.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class BlackListCancelListener implements DialogClickListener {
    final BlackListAdapter adapter;

    BlackListCancelListener(BlackListAdapter mAdapter) {
        adapter = mAdapter;
    }

    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
    }
}
