/*
 * Button handler for a DialogInterface on the edit-user-info screen. It dismisses the dialog and
 * ignores which button was pressed.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;

class EditUserInfoDismissListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;

    EditUserInfoDismissListener(EditUserInfoActivity activity)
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
