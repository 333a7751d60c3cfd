/*
 * OK-button callback that closes the bind-phone activity through finish and sets no result.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class BindPhoneOkListener implements OkButtonCallback {
  private final UserBindPhoneActivity activity;

  BindPhoneOkListener(UserBindPhoneActivity activity) {this.activity = activity;}

  @Override
  public void onOkBtnClick() {
    activity.finish();
  }
}
