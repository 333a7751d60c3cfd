/*
 * Holds the one text view of the comment list's extra row, which ButterKnife fills from the
 * inflated layout as soon as the holder is built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class ServiceCommentAdapter$NoneCommentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvStateComment)
    TextView tvStateComment;

    public ServiceCommentAdapter$NoneCommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
