/*
 * String callback that ignores the returned result and only asks the third-party binding activity
 * to re-check its commit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.net.service.StringCallback;

class ThirdPartBindCallback implements StringCallback {
  private final UserBindThirdPartActivity activity;

  ThirdPartBindCallback(UserBindThirdPartActivity activity) {this.activity = activity;}

  @Override
  public void onResult(String result) {
    activity.updateCommitButton();
  }
}
