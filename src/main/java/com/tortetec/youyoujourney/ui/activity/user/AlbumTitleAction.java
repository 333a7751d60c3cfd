/*
 * Rx callback that writes each emitted string into the header's subtitle, replacing whatever text
 * was there.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.view.PublicHeadLayout;

import rx.functions.Action1;

class AlbumTitleAction implements Action1 {
  private final UserAlbumActivity2 activity;
  private final PublicHeadLayout layout;

  AlbumTitleAction(UserAlbumActivity2 activity, PublicHeadLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  public void showTitle(String s) {
    layout.subtitle.setText(s);
  }

  /**
   * The raw Action1 casts without checking, so a non-String argument throws ClassCastException
   * before any text is set.
   */
  @Override
  public void call(Object o) {
    showTitle((String) o);
  }
}
