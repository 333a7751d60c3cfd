/*
 * Click adapter that forwards its view to UserToConfirmOrderActivity.onCall. Because of the
 * debouncing base class, rapid repeated taps reach onCall a single time until clicks re-enable.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToConfirmOrderCallListener3 extends DebouncingOnClickListener {
  private final UserToConfirmOrderActivity$$ViewBinder binder;
  private final UserToConfirmOrderActivity activity;

  UserToConfirmOrderCallListener3(UserToConfirmOrderActivity$$ViewBinder binder,
      UserToConfirmOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
