/*
 * Confirm-button handler for the dialog opened by ClearMessageClickListener. It dismisses the
 * dialog first, then reaches the screen through that listener to clear all messages.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class ClearMessageDialogListener implements DialogClickListener {

    final ClearMessageClickListener owner;

    ClearMessageDialogListener(ClearMessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        owner.activity.clearAllMessages();
    }
}
