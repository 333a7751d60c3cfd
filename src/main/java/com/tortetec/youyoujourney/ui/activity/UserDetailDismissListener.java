/*
 * DialogInterface button handler on the user detail screen. It only dismisses the dialog and
 * ignores which button was pressed.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;

class UserDetailDismissListener implements DialogInterface.OnClickListener
{
    final UserDetailInfoActivity activity;

    UserDetailDismissListener(UserDetailInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
