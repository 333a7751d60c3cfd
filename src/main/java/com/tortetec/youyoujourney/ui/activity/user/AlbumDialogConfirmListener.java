/*
 * Confirm handler for the album dialog. It dismisses the dialog, deletes the adapter's selected
 * items, then hides the activity's operator bar.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumDialogConfirmListener implements DialogClickListener {
  private final UserAlbumActivity2 activity;

  AlbumDialogConfirmListener(UserAlbumActivity2 activity) {this.activity = activity;}

  @Override
  public void onClick(LoadingDialog dialog) {
    dialog.dismiss();
    activity.albumAdapter.deleteSelected();
    // The bar is hidden only after the deletion has been requested.
    activity.hideOperatorBar();
  }
}
