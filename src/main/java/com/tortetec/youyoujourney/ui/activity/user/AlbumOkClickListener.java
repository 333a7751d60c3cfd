/*
 * Click handler that sends any click to the album activity's onDeleteClick and ignores which view
 * was tapped.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

class AlbumOkClickListener implements View.OnClickListener {
  private final UserAlbumActivity2 activity;

  AlbumOkClickListener(UserAlbumActivity2 activity) {this.activity = activity;}

  @Override
  public void onClick(View view) {
    activity.onDeleteClick();
  }
}
