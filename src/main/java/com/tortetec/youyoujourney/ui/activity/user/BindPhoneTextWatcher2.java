package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class BindPhoneTextWatcher2 extends DefalutTextWatcher {
  private final UserBindPhoneActivity activity;

  BindPhoneTextWatcher2(UserBindPhoneActivity activity) {this.activity = activity;}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Changes to the second field also recheck the commit button.
    activity.updateCommitButton();
  }
}
