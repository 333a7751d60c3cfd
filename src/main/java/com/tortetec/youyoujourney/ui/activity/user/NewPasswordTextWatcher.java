/*
 * Watcher for the new-password field. It shows the clear icon only while the field has text, then
 * re-checks the submit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class NewPasswordTextWatcher extends DefalutTextWatcher {
  private final UserUpdatePasswordActivity activity;

  NewPasswordTextWatcher(UserUpdatePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Text of length 1 or more shows the icon. Clearing the field hides it but keeps its layout
    // space.
    activity.iv_del_newpwd.setVisibility((s != null && s.length() > 0) ?
        View.VISIBLE : View.INVISIBLE);
    activity.updateSubmitButton();
  }
}
