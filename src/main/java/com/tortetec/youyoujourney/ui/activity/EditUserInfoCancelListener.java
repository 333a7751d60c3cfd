/*
 * Dialog button action on the edit-user-info screen that only dismisses the LoadingDialog it is
 * given and changes nothing else.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class EditUserInfoCancelListener implements DialogClickListener
{
    final EditUserInfoActivity activity;

    EditUserInfoCancelListener(EditUserInfoActivity activity)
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
