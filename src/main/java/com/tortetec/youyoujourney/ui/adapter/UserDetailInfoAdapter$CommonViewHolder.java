/*
 * Holds the basic-info section row. Its only bound view is the nested RecyclerView that the outer
 * adapter fills as a vertical list.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class UserDetailInfoAdapter$CommonViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.recyclerViewCommon)
    RecyclerView recyclerViewCommon;

    public UserDetailInfoAdapter$CommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
