/*
 * Button callback for a standard dialog that just dismisses it, leaving the album adapter's state
 * untouched.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final UserAlbumAdapter adapter;

    DialogCancelListener(UserAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
