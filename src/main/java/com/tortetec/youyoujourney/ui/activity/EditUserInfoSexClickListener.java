/*
 * Handles a tap in a choice dialog. It passes the dialog, the tapped index and the user's stored
 * sex value, parsed to int by parseIntSafe, to the activity's confirmSexChange.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;

import com.tortetec.youyoujourney.uitls.CommonUtils;

class EditUserInfoSexClickListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;

    EditUserInfoSexClickListener(EditUserInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.confirmSexChange(dialog, which, CommonUtils.parseIntSafe(this.activity.userInfo.sex));
    }
}
