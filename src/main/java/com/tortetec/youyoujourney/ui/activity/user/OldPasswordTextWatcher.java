/*
 * Watcher for the old-password field. It shows or hides that field's clear icon and then re-checks
 * the submit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class OldPasswordTextWatcher extends DefalutTextWatcher {
  private final UserUpdatePasswordActivity activity;


  OldPasswordTextWatcher(UserUpdatePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // A null or empty text hides the icon. INVISIBLE keeps its space, so the neighbouring views
    // stay in place.
    activity.iv_del_oldpwd.setVisibility((s != null && s.length() > 0) ?
        View.VISIBLE : View.INVISIBLE);
    activity.updateSubmitButton();
  }
}
