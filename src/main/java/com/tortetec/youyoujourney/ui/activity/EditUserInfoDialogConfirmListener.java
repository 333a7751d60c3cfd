/*
 * Confirm action for a second dialog shown over a choice dialog. On confirm it dismisses both the
 * original choice dialog and this confirmation dialog, then passes the stored choice index to the
 * activity's saveSex.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class EditUserInfoDialogConfirmListener implements DialogClickListener
{
    final EditUserInfoActivity activity;
    final DialogInterface dialog;
    final int which;

    EditUserInfoDialogConfirmListener(EditUserInfoActivity activity, DialogInterface dialog, int which)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(LoadingDialog confirmDialog)
    {
        this.dialog.dismiss();
        confirmDialog.dismiss();
        this.activity.saveSex(this.which);
    }
}
