/*
 * Text watcher that re-checks the Alipay binding activity's commit button after each text change,
 * whatever characters changed.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class BindingAlipayTextWatcher extends DefalutTextWatcher {
  private final UserBindingAlipayActivity activity;

  BindingAlipayTextWatcher(UserBindingAlipayActivity activity) {this.activity = activity;}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.updateCommitButton();
  }
}
