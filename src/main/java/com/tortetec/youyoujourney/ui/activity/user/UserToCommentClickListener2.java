/*
 * Forwards a debounced click to UserToCommentActivity.onClick with the tapped view, so that one
 * activity method handles clicks from each such listener.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserToCommentClickListener2 extends DebouncingOnClickListener {
  private final UserToCommentActivity$$ViewBinder binder;
  private final UserToCommentActivity activity;

  UserToCommentClickListener2(UserToCommentActivity$$ViewBinder binder,
      UserToCommentActivity activity) {this.binder = binder;this.activity = activity;}

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
