/*
 * Holds one cell of the horizontal album strip. ButterKnife fills the photo, caption, progress and
 * look-more views from the inflated item, and the holder keeps the adapter that created it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;
    @Bind(R.id.tv_photo_desc)
    TextView tvDesc;
    @Bind(R.id.fl_pb)
    FrameLayout pb;
    @Bind(R.id.lookMore)
    FrameLayout lookMore;
    final UserDetailInfoAdapter$AlbumAdapter adapter;

    public UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder(UserDetailInfoAdapter$AlbumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
