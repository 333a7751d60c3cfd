/*
 * Click handler holding one album entry captured when its row was bound; a tap passes that same
 * entry to the adapter's showDeleteConfirm instead of looking it up again by position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;

class AlbumEntryClickListener implements View.OnClickListener {

    final UserAlbumAdapter adapter;
    final AlbumlistEntity album;

    AlbumEntryClickListener(UserAlbumAdapter adapter, AlbumlistEntity album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteConfirm(album);
    }
}
