/*
 * Confirm handler for a birthday dialog: it dismisses the dialog, then asks OthersInfoActivity's
 * presenter to save the captured birthday string under the field key "birthday".
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class BirthdayDialogListener implements DialogClickListener {
   final OthersInfoActivity activity;
   final String birthday;

   BirthdayDialogListener(OthersInfoActivity activity, String birthday) {
      this.activity = activity;
      this.birthday = birthday;
   }

   @Override
   public void onClick(LoadingDialog alertDialog) {
      alertDialog.dismiss();
      this.activity.presenter.updateField("birthday", birthday);
   }
}
