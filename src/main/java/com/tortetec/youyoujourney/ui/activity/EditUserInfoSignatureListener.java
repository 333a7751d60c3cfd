/*
 * Confirm handler for the signature input dialog. It closes the dialog and, if the text changed,
 * saves it through the presenter's updateUserField under the key "signature", passing the original
 * value along.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class EditUserInfoSignatureListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;
    final InputDialog dialog;
    final String originalValue;

    EditUserInfoSignatureListener(EditUserInfoActivity activity, InputDialog dialog, String originalValue)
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
                this.activity.presenter.updateUserField(this.originalValue, "signature", this.dialog.getText(), false);
            }
        } else {
            // An emptied field is saved as a single space, unlike the two spaces used by the
            // updateGuideInfo handlers.
            this.activity.presenter.updateUserField(this.originalValue, "signature", " ", false);
        }
    }
}
