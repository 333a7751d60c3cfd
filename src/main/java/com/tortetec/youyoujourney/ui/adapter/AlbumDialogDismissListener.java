/*
 * Dialog button callback for the album list that closes the LoadingDialog it is handed and changes
 * nothing else, leaving the adapter's items and selection as they were.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumDialogDismissListener implements DialogClickListener {

    final UserAlbumAdapter adapter;

    AlbumDialogDismissListener(UserAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
    }
}
