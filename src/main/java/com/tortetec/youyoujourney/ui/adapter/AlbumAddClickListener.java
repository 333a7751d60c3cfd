/*
 * Forwards a click on the album list's add control to the owning detail adapter's listener as an
 * edit request, and does nothing when no listener is attached.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$AlbumAdapter;

class AlbumAddClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter$AlbumAdapter adapter;

    AlbumAddClickListener(UserDetailInfoAdapter$AlbumAdapter albumAdapter) {
        adapter = albumAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.hasListener())
            adapter.owner.listener.onEditClicked();
    }
}
