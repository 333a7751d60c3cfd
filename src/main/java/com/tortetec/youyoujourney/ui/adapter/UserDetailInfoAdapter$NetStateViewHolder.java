/*
 * Holds the single row shown while loading. The adapter shows pb while loading, and after a
 * failure it swaps pb for llNetError and adds a retry click on the row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$NetStateViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.loading_progress)
    ProgressBar pb;
    @Bind(R.id.llNetError)
    LinearLayout llNetError;

    public UserDetailInfoAdapter$NetStateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
