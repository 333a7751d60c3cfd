/*
 * Button callback of the rename input dialog that reads the typed text and, only when it differs
 * from the album's current photoname, stores it on the entity, refreshes that row and sends the
 * new name through updatePhotoName.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.DialogInterface;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

class AlbumRenameListener implements DialogInterface.OnClickListener {

    final UserAlbumAdapter adapter;
    final InputDialog inputDialog;
    final AlbumlistEntity album;
    final int position;

    AlbumRenameListener(UserAlbumAdapter adapter, InputDialog inputDialog, AlbumlistEntity album, int position) {
        this.adapter = adapter;
        this.inputDialog = inputDialog;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = inputDialog.getText();
        // Text equal to the current name, compared case-sensitively, skips both the row refresh
        // and the update call.
        if (!text.equals(album.photoname)) {
            album.photoname = text;
            adapter.notifyItemChanged(position);
            adapter.updatePhotoName(album, text);
        }
    }
}
