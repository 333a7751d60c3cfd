/*
 * Dialog button callback for the second registration step that closes the dialog and then opens
 * MainActivity.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class OpenMainDialogListener implements DialogClickListener {

    final UserRegisterNextStepActivity2 activity;

    OpenMainDialogListener(UserRegisterNextStepActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        // The dialog is dismissed first. The intent carries no flags or extras, and this code does
        // not finish the current activity.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
