/*
 * Holds the header row of the profile list, and ButterKnife fills all four fields in the
 * constructor. The outer adapter writes the introduction into tvBrief and toggles its height
 * through ivLookMoreBrief.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$LocationViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvServiceLocation)
    TextView tvServiceLocation;
    @Bind(R.id.tvBrief)
    TextView tvBrief;
    @Bind(R.id.ivLookMoreBrief)
    ImageView ivLookMoreBrief;
    @Bind(R.id.btnLookMore)
    Button btnLookMore;

    public UserDetailInfoAdapter$LocationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
