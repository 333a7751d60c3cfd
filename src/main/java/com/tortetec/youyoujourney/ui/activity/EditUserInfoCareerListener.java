/*
 * Confirm handler for an input dialog. It closes the dialog, then sends the entered text to the
 * presenter's updateGuideInfo in the fourth argument position, leaving the other text arguments
 * empty.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class EditUserInfoCareerListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;
    final InputDialog dialog;
    final String originalValue;

    EditUserInfoCareerListener(EditUserInfoActivity activity, InputDialog dialog, String originalValue)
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
        if (!TextUtils.isEmpty(this.dialog.getText())) {
            if ((!TextUtils.isEmpty(this.dialog.getText())) && (!this.dialog.getText().equals(this.originalValue))) {
                this.activity.presenter.updateGuideInfo(false, "", "", this.dialog.getText(), "");
            }
        } else {
            // An emptied field is sent as two spaces rather than an empty string. Non-empty text
            // equal to originalValue sends nothing.
            this.activity.presenter.updateGuideInfo(false, "", "", "  ", "");
        }
    }
}
