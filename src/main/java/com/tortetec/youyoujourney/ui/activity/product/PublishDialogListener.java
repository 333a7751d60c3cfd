/*
 * Handles the two buttons of the publish exit popup. Both close the popup first. The primary
 * button then closes the activity, and the secondary one starts a submission instead.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.ActionPopupListener;

class PublishDialogListener implements ActionPopupListener {
  final JourneyPublishActivity activity;

  PublishDialogListener(JourneyPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrimaryClick() {
    activity.exitPopup.close();
    activity.closeActivity();
  }

  @Override
  public void onSecondaryClick() {
    activity.exitPopup.close();
    // These fields are written before validateAndSubmit(false) runs, so that call reads the
    // cleared isRequesting flag and publishType 9.
    activity.isRequesting = false;
    activity.publishType = 9;
    activity.validateAndSubmit(false);
  }
}
