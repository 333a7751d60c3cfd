/*
 * Click handler that flips one album's membership in the adapter's shared selectedIds collection,
 * keyed by the album's id, and then rebinds the list.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;

class AlbumToggleClickListener implements View.OnClickListener {

    final UserAlbumAdapter adapter;
    final AlbumlistEntity album;

    AlbumToggleClickListener(UserAlbumAdapter adapter, AlbumlistEntity album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // toggle the album's selection state
        if (adapter.selectedIds.contains(album.id)) {
            adapter.selectedIds.remove(album.id);
        } else {
            adapter.selectedIds.add(album.id);
        }
        // All rows are rebound rather than only this one, so every row reads the updated
        // selectedIds.
        adapter.notifyDataSetChanged();
    }
}
