/*
 * OK-button callback that deletes the activity's identity file and then finishes the activity. The
 * deletion always comes first.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class UserToBeLocalSaveListener implements OkButtonCallback {
  private final UserToBeLocalActivity activity;

  UserToBeLocalSaveListener(UserToBeLocalActivity activity) {this.activity = activity;}

  @Override
  public void onOkBtnClick() {
    activity.deleteIdentityFile();
    activity.finish();
  }
}
