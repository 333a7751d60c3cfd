/*
 * Click listener for a LoadingDialog that closes the dialog before it calls the stored
 * OkButtonCallback. When no callback was supplied, the click just dismisses.
 */
package com.tortetec.youyoujourney.uitls;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

final class ConfirmWithCallbackAlt implements DialogClickListener {
    final OkButtonCallback callback;

    ConfirmWithCallbackAlt(OkButtonCallback okButtonCallback) {
        this.callback = okButtonCallback;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        if (this.callback != null) {
            this.callback.onOkBtnClick();
        }
    }
}
