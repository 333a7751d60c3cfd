/*
 * Holds one label-and-value row of the basic-info list. ButterKnife fills the title, description,
 * flGo frame and root layout in the constructor, and the holder keeps the adapter that created it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$CommonAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.flGo)
    FrameLayout flGo;
    @Bind(R.id.llRoot)
    LinearLayout llRoot;
    final UserDetailInfoAdapter$CommonAdapter adapter;

    public UserDetailInfoAdapter$CommonAdapter$ViewHolder(UserDetailInfoAdapter$CommonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
