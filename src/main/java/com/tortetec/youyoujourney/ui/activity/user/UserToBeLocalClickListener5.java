/*
 * Debounced listener whose only work is calling UserToBeLocalActivity.onClick with the tapped
 * view. Quick successive clicks collapse into one call.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToBeLocalClickListener5 extends DebouncingOnClickListener {
  private final UserToBeLocalActivity$$ViewBinder binder;
  private final UserToBeLocalActivity activity;

  UserToBeLocalClickListener5(UserToBeLocalActivity$$ViewBinder binder,
      UserToBeLocalActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
