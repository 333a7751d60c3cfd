/*
 * Watches one input on the phone-binding screen and reports each change to the activity, which
 * then decides the commit button's state.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class BindPhoneCodeTextWatcher extends DefalutTextWatcher {
  private final UserBindPhoneActivity activity;

  BindPhoneCodeTextWatcher(UserBindPhoneActivity activity) {this.activity = activity;}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every edit of this field rechecks the commit button.
    activity.updateCommitButton();
  }
}
