/*
 * Forwards a click on the album screen to the activity's onCall handler and passes the clicked
 * view along. The ButterKnife base class drops repeat clicks until it re-arms, so a fast double
 * tap reaches onCall once.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumCallClickListener extends DebouncingOnClickListener {
  private final UserAlbumActivity2$$ViewBinder binder;
  private final UserAlbumActivity2 activity;

  AlbumCallClickListener(UserAlbumActivity2$$ViewBinder binder, UserAlbumActivity2 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCall(view);
  }
}
