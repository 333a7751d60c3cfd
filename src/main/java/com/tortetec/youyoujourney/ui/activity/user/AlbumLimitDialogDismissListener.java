/*
 * Dialog button handler whose only action is to dismiss the dialog it is attached to. It changes
 * no activity or adapter state.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumLimitDialogDismissListener implements DialogClickListener {
  private final UserAlbumActivity2 activity;

  AlbumLimitDialogDismissListener(UserAlbumActivity2 activity) {this.activity = activity;}

  @Override
  public void onClick(LoadingDialog dialog) {
    dialog.dismiss();
  }
}
