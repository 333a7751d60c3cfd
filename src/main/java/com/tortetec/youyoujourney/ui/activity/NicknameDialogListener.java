/*
 * Handles the nickname input dialog's button. Empty input shows a toast and puts the old nickname
 * back; otherwise the dialog is dismissed and a changed name is sent to the presenter as the
 * username field.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class NicknameDialogListener implements DialogInterface.OnClickListener {
   final OthersInfoActivity activity;
   final InputDialog dialog;
   final String nickname;

   NicknameDialogListener(OthersInfoActivity activity, InputDialog dialog, String nickname) {
      this.activity = activity;
      this.dialog = dialog;
      this.nickname = nickname;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      // Dismiss is called only on the non-empty branch.
      if(TextUtils.isEmpty(this.dialog.getText())) {
         this.activity.showToast("还是填上昵称吧");
         this.dialog.setInitialText(this.nickname);
      } else {
         dialogInterface.dismiss();
         // An unchanged nickname closes the dialog without any request.
         if(!this.dialog.getText().equals(this.nickname)) {
            this.activity.presenter.modifyField(this.nickname, "username", this.dialog.getText(), false);
         }
      }

   }
}
