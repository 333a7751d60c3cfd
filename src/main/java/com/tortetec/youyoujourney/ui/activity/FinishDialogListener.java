/*
 * Confirm handler for an OthersInfoActivity dialog: it dismisses the dialog first, then finishes
 * the activity.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class FinishDialogListener implements DialogClickListener {
   final OthersInfoActivity activity;

   FinishDialogListener(OthersInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(LoadingDialog alertDialog) {
      alertDialog.dismiss();
      this.activity.finish();
   }
}
