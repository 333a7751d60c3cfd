/*
 * Dialog button handler that only dismisses the dialog, so the album and the adapter's current
 * selection stay as they were.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumDeleteDialogCancelListener implements DialogClickListener {
  private final UserAlbumActivity2 activity;

  AlbumDeleteDialogCancelListener(UserAlbumActivity2 activity) {this.activity = activity;}

  @Override
  public void onClick(LoadingDialog dialog) {
    dialog.dismiss();
  }
}
