/*
 * Dialog button handler that dismisses the dialog and then finishes the confirm-order activity, in
 * that order.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class ConfirmOrderDialogListener implements DialogClickListener {
  private final UserToConfirmOrderActivity activity;

  ConfirmOrderDialogListener(UserToConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(LoadingDialog dialog) {
    dialog.dismiss();
    activity.finish();
  }
}
