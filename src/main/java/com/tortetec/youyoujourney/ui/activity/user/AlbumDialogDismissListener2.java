package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumDialogDismissListener2 implements DialogClickListener {
  private final UserAlbumActivity2 activity;

  AlbumDialogDismissListener2(UserAlbumActivity2 activity) {this.activity = activity;}

  @Override
  public void onClick(LoadingDialog dialog) {
    // Closes the dialog without touching the album or the selection.
    dialog.dismiss();
  }
}
