/*
 * Forwards debounced clicks on the album screen to UserAlbumActivity2.onCall with the clicked
 * view. Repeat taps that arrive before the base class re-arms are dropped.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAlbumCallListener extends DebouncingOnClickListener {
  private final UserAlbumActivity2$$ViewBinder binder;
  private final UserAlbumActivity2 activity;

  UserAlbumCallListener(UserAlbumActivity2$$ViewBinder binder, UserAlbumActivity2 activity) {
    this.binder = binder;this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
