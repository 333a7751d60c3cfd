/*
 * Debounced listener that calls UserToConfirmOrderActivity.onCall with the clicked view. Taps that
 * arrive before ButterKnife's base class re-enables clicks are discarded, which keeps onCall from
 * firing twice.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToConfirmOrderCallListener extends DebouncingOnClickListener {
  private final UserToConfirmOrderActivity$$ViewBinder binder;
  private final UserToConfirmOrderActivity activity;

  UserToConfirmOrderCallListener(UserToConfirmOrderActivity$$ViewBinder binder,
      UserToConfirmOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
