/*
 * Holds the album section row: the container, the inner horizontal RecyclerView that the outer
 * adapter fills, the title, the empty-state hint, the look-more label and area, and the publish
 * button. ButterKnife looks them all up in the constructor.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$AlbumViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.llAlbumContainer)
    LinearLayout llAlbumContainer;
    @Bind(R.id.recyclerViewAlbum)
    RecyclerView recyclerViewAlbum;
    @Bind(R.id.tvAlbumTitle)
    TextView tvAlbumTitle;
    @Bind(R.id.tvNoAlbum)
    TextView tvNoAlbum;
    @Bind(R.id.tvLookMoreRight)
    TextView tvLookMoreRight;
    @Bind(R.id.btnPublishAlbum)
    Button btnPublishAlbum;
    @Bind(R.id.rlLookMoreAlbum)
    RelativeLayout rlLookMoreAlbum;

    public UserDetailInfoAdapter$AlbumViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
