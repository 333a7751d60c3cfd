/*
 * Confirm handler for an input dialog whose text goes into the last text position of the
 * presenter's updateGuideInfo, the same position EditUserInfoLabelListener fills. The dialog is
 * dismissed first.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class EditUserInfoTextConfirmListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;
    final InputDialog dialog;
    final String originalValue;

    EditUserInfoTextConfirmListener(EditUserInfoActivity activity, InputDialog dialog, String originalValue)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.originalValue = originalValue;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        dialogInterface.dismiss();
        // Non-empty text equal to originalValue sends nothing. Empty text is sent as two spaces,
        // so an update call is still made.
        if (!TextUtils.isEmpty(this.dialog.getText())) {
            if ((!TextUtils.isEmpty(this.dialog.getText())) && (!this.dialog.getText().equals(this.originalValue))) {
                this.activity.presenter.updateGuideInfo(false, "", "", "", this.dialog.getText());
            }
        } else {
            this.activity.presenter.updateGuideInfo(false, "", "", "", "  ");
        }
    }
}
