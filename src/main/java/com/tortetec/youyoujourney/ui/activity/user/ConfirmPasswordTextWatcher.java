/*
 * Watcher for the confirm-password field. On every change it toggles the field's clear icon and
 * re-checks the submit button.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class ConfirmPasswordTextWatcher extends DefalutTextWatcher {
  private final UserUpdatePasswordActivity activity;

  ConfirmPasswordTextWatcher(UserUpdatePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // INVISIBLE, unlike GONE, keeps the icon's space, so the layout does not shift. Null or empty
    // text hides the icon.
    activity.iv_del_confirm_pwd.setVisibility((s != null && s.length() > 0) ?
        View.VISIBLE : View.INVISIBLE);
    activity.updateSubmitButton();
  }
}
