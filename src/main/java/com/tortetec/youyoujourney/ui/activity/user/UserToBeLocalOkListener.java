/*
 * OK-button callback that saves the activity's local state and then finishes it. Saving first
 * means it runs while the activity is still open.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class UserToBeLocalOkListener implements OkButtonCallback {
  private final UserToBeLocalActivity activity;

  UserToBeLocalOkListener(UserToBeLocalActivity activity) {this.activity = activity;}

  @Override
  public void onOkBtnClick() {
    activity.saveLocalState();
    activity.finish();
  }
}
