/*
 * Sends a debounced click on its bound view to UserToBeLocalActivity.onClick and hands over the
 * view, so the same activity method receives clicks from every such listener.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToBeLocalClickListener2 extends DebouncingOnClickListener {
  private final UserToBeLocalActivity$$ViewBinder binder;
  private final UserToBeLocalActivity activity;

  UserToBeLocalClickListener2(UserToBeLocalActivity$$ViewBinder binder,
      UserToBeLocalActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
