/*
 * Holds the views of one album row plus the adapter that created it. The constructor calls
 * ButterKnife.bind, which fills every @Bind field from itemView through the matching ViewBinder.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;

public class UserAlbumAdapter$AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor from the adapter passed by onCreateViewHolder.
         */
        final UserAlbumAdapter adapter;

        @Bind(R.id.iv_header)
        RecyclableImageView iv_image;
        @Bind(R.id.tv_content)
        TextView tv_desc;
        @Bind(R.id.iv_delete)
        ImageView iv_delete;
        @Bind(R.id.iv_edit_content)
        ImageView iv_edit_content;
        @Bind(R.id.desc_layout)
        RelativeLayout desc_layout;
        @Bind(R.id.mask)
        View mask;
        @Bind(R.id.checkmark)
        ImageView checkmark;
        @Bind(R.id.parent_layout)
        RelativeLayout parent_layout;
        @Bind(R.id.view_temp)
        View view_temp;


        public UserAlbumAdapter$AlbumViewHolder(UserAlbumAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
