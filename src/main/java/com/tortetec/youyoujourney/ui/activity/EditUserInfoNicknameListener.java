/*
 * Confirm handler for the nickname input dialog. It saves a changed name through the presenter's
 * updateUserField under the key "username", passing the original value along.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class EditUserInfoNicknameListener implements DialogInterface.OnClickListener
{
    final EditUserInfoActivity activity;
    final InputDialog dialog;
    final String originalValue;

    EditUserInfoNicknameListener(EditUserInfoActivity activity, InputDialog dialog, String originalValue)
    {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.originalValue = originalValue;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // Empty input is refused: a toast is shown and the original text is restored. Dismiss is
        // called only on the non-empty branch.
        if (TextUtils.isEmpty(this.dialog.getText())) {
            this.activity.showToast("\u8fd8\u662f\u586b\u4e0a\u6635\u79f0\u5427");
            this.dialog.setInitialText(this.originalValue);
        } else {
            dialogInterface.dismiss();
            // Non-empty text equal to the original sends no update.
            if (!this.dialog.getText().equals(this.originalValue)) {
                this.activity.presenter.updateUserField(this.originalValue, "username", this.dialog.getText(), false);
            }
        }
    }
}
