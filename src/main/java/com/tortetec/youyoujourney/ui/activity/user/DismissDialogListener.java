/*
 * Dialog button callback for the second registration step. It only closes the LoadingDialog it is
 * given and leaves the activity where it is.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class DismissDialogListener implements DialogClickListener {

    final UserRegisterNextStepActivity2 activity;

    DismissDialogListener(UserRegisterNextStepActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        // Unlike OpenMainDialogListener, nothing is started after the dialog is dismissed.
        dialog.dismiss();
    }
}
