/*
 * Text watcher that asks the bind-phone activity to re-check its commit button on every edit. The
 * other DefalutTextWatcher callbacks keep their inherited behaviour.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class BindPhonePasswordTextWatcher extends DefalutTextWatcher {
  private final UserBindPhoneActivity activity;

  BindPhonePasswordTextWatcher(UserBindPhoneActivity activity) {this.activity = activity;}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.updateCommitButton();
  }
}
