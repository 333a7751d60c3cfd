/*
 * Forwards a click on its bound view to UserToConfirmOrderActivity.onCall with that view. Quick
 * successive clicks are collapsed by the debouncing base class into one call.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToConfirmOrderCallListener4 extends DebouncingOnClickListener {
  private final UserToConfirmOrderActivity$$ViewBinder binder;
  private final UserToConfirmOrderActivity activity;

  UserToConfirmOrderCallListener4(UserToConfirmOrderActivity$$ViewBinder binder,
      UserToConfirmOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
