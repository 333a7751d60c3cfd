/*
 * Dialog click listener whose only effect is to dismiss the LoadingDialog it receives, with no
 * callback.
 */
package com.tortetec.youyoujourney.uitls;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

final class DismissOnlyListener implements DialogClickListener {
    DismissOnlyListener() {
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
    }
}
