/*
 * Debounced click adapter that passes the clicked view to UserToCommentActivity.onClick.
 * ButterKnife's base class drops repeat clicks until it re-arms, so double taps count once.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToCommentClickListener extends DebouncingOnClickListener {
  private final UserToCommentActivity$$ViewBinder binder;
  private final UserToCommentActivity activity;

  UserToCommentClickListener(UserToCommentActivity$$ViewBinder binder,
      UserToCommentActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
