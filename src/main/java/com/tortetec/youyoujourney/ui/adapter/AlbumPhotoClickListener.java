/*
 * Click handler that carries an album entry and the adapter position it had when bound, and
 * forwards both to showPhotoOptions; the stored position is a snapshot and is not refreshed if
 * rows later move.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;

class AlbumPhotoClickListener implements View.OnClickListener {

    final UserAlbumAdapter adapter;
    final AlbumlistEntity album;
    final int position;

    AlbumPhotoClickListener(UserAlbumAdapter adapter, AlbumlistEntity album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPhotoOptions(album, position);
    }
}
