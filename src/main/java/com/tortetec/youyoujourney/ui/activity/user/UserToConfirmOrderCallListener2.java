/*
 * Passes a debounced click to UserToConfirmOrderActivity.onCall with the clicked view. The shared
 * onCall receives the view from every listener of this kind.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToConfirmOrderCallListener2 extends DebouncingOnClickListener {
  private final UserToConfirmOrderActivity$$ViewBinder binder;
  private final UserToConfirmOrderActivity activity;

  UserToConfirmOrderCallListener2(UserToConfirmOrderActivity$$ViewBinder binder,
      UserToConfirmOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
