/*
 * Listener for the exit popup of the today screen. Primary and secondary buttons behave the same
 * way: each dismisses the given popup and then finishes the activity.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.ActionPopup;
import com.tortetec.youyoujourney.widget.ActionPopupListener;

class TodayExitDialogListener implements ActionPopupListener {
  final JourneyTodayActivity activity;

  final ActionPopup dialog;

  TodayExitDialogListener(JourneyTodayActivity activity, ActionPopup dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSecondaryClick() {
    dialog.dismiss();

    activity.finish();
  }

  @Override
  public void onPrimaryClick() {
    dialog.dismiss();

    activity.finish();
  }
}
