/*
 * Holds the single location-name TextView of a destination row. ButterKnife.bind fills it from the
 * inflated item view as soon as the holder is constructed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class CommonHomeChildAdapter$CommonHomeItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_location_name)
    TextView tvLocationName;

    public CommonHomeChildAdapter$CommonHomeItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
