/*
 * Holds the one text view of a service-type row; the constructor binds it through ButterKnife so
 * bindSelectViewHolder can set its text and selected state.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class SelectServiceTypeAdapter$SelectViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_type)
    TextView tvType;

    public SelectServiceTypeAdapter$SelectViewHolder(View inflate) {
        super(inflate);
        ButterKnife.bind(this, inflate);

    }


}
