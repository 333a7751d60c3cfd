/*
 * Opens the photo viewer for one album cell through the album adapter's static openPhotoViewer,
 * passing the cell's item view and the position fixed when the listener was built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$AlbumAdapter;
import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder;

class UserDetailAlbumItemClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter$AlbumAdapter adapter;
    final UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder holder;
    final int position;

    UserDetailAlbumItemClickListener(UserDetailInfoAdapter$AlbumAdapter albumAdapter, UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder albumViewHolder, int i) {
        adapter = albumAdapter;
        holder = albumViewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The check is made on the owning detail adapter rather than the album adapter, so the
        // click does nothing while the owner has no listener.
        if (adapter.owner.hasListener())
            UserDetailInfoAdapter$AlbumAdapter.openPhotoViewer(adapter, holder.itemView, position);
    }
}
