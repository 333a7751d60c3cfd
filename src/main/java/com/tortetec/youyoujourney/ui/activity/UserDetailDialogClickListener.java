/*
 * Button action for a LoadingDialog on the user detail screen. It dismisses the dialog and does
 * nothing else.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class UserDetailDialogClickListener implements DialogClickListener
{
    final UserDetailInfoActivity activity;

    UserDetailDialogClickListener(UserDetailInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog)
    {
        dialog.dismiss();
    }
}
