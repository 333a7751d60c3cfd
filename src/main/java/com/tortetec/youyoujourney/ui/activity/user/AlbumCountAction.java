/*
 * Rx callback that takes a total count, makes the header's progress container visible and sets the
 * subtitle to a progress text that starts at zero.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.view.PublicHeadLayout;

import rx.functions.Action1;

class AlbumCountAction implements Action1 {
  private final UserAlbumActivity2 activity;
  private final PublicHeadLayout layout;

  AlbumCountAction(UserAlbumActivity2 activity, PublicHeadLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public void showProgress(Integer count) {
    layout.container.setVisibility(View.VISIBLE);
    // A count of 9 shows "0 / 9". A null count prints as "0 / null", because string concatenation
    // does not unbox it.
    layout.subtitle.setText("0 / " + count);
  }

  /**
   * The raw Action1 casts its argument, so anything other than an Integer throws
   * ClassCastException.
   */
  @Override
  public void call(Object o) {
    showProgress((Integer) o);
  }
}
