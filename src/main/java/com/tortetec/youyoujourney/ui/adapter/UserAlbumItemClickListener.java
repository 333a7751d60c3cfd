/*
 * Click handler that, like AlbumPhotoClickListener, passes an album entry and its bind-time
 * position to showPhotoOptions; the position is not updated if rows are later inserted or removed
 * above it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;

class UserAlbumItemClickListener implements View.OnClickListener {

    final UserAlbumAdapter adapter;
    final AlbumlistEntity album;
    final int position;

    UserAlbumItemClickListener(UserAlbumAdapter adapter, AlbumlistEntity album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPhotoOptions(album, position);
    }
}
