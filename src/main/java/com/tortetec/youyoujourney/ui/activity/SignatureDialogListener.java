/*
 * Handles the signature input dialog's button. It dismisses the dialog on every click, then sends
 * the new signature to the presenter when it differs from the old one.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class SignatureDialogListener implements DialogInterface.OnClickListener {
   final OthersInfoActivity activity;
   final InputDialog dialog;
   final String signature;

   SignatureDialogListener(OthersInfoActivity activity, InputDialog dialog, String signature) {
      this.activity = activity;
      this.dialog = dialog;
      this.signature = signature;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
      // Empty input is saved as a single space, not an empty string, and this request is sent even
      // when the old signature was already blank.
      if(TextUtils.isEmpty(this.dialog.getText())) {
         this.activity.presenter.modifyField(this.signature, "signature", " ", false);
      } else if(!TextUtils.isEmpty(this.dialog.getText())) {
         if(!this.dialog.getText().equals(this.signature)) {
            this.activity.presenter.modifyField(this.signature, "signature", this.dialog.getText(), false);
         }
      }

   }
}
