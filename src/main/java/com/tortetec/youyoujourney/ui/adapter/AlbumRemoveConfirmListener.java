/*
 * Confirm callback for deleting one album: it closes the dialog, takes the entry out of the
 * adapter's items with a removal notification, then asks the adapter to delete it by id through
 * deleteAlbums.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class AlbumRemoveConfirmListener implements DialogClickListener {

    final UserAlbumAdapter adapter;
    final AlbumlistEntity album;

    AlbumRemoveConfirmListener(UserAlbumAdapter adapter, AlbumlistEntity album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        // The index has to be read while the entity is still in items, because after the remove
        // call it can no longer be found there.
        int position = adapter.indexOfEntity(album);
        adapter.items.remove(album);
        adapter.notifyItemRemoved(position);
        adapter.deleteAlbums(3, new String[]{album.id});
    }
}
