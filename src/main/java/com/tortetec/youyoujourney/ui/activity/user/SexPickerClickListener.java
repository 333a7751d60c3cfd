/*
 * Dialog item listener that records the chosen index, shows the matching entry of the static
 * sexOptions array, then closes the dialog.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.DialogInterface;

class SexPickerClickListener implements DialogInterface.OnClickListener {
  private final UserToBeLocalActivity activity;

  SexPickerClickListener(UserToBeLocalActivity activity) {this.activity = activity;}

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.selectedSexIndex = which;
    // which indexes sexOptions directly, so the dialog's items must be in the same order as that
    // array.
    activity.pub_sex.valueView.setText(UserToBeLocalActivity.sexOptions[which]);
    dialog.dismiss();
  }
}
