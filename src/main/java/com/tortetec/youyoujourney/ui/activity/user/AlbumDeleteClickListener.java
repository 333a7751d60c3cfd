/*
 * Click handler that asks the activity's album adapter to select every item. It deletes nothing
 * itself.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

class AlbumDeleteClickListener implements View.OnClickListener {
  private final UserAlbumActivity2 activity;

  AlbumDeleteClickListener(UserAlbumActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.albumAdapter.selectAll();
  }
}
