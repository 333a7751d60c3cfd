/*
 * Toggles one product row's service container by calling the adapter's toggleServiceExpand with
 * the row's container, its arrow view, and the group and item indexes fixed when the listener was
 * built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$ProductViewHolder;

class ProductServiceMoreClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter$ProductViewHolder holder;
    final UserDetailInfoAdapter adapter;
    final int groupIndex;
    final int itemIndex;

    ProductServiceMoreClickListener(UserDetailInfoAdapter userDetailInfoAdapter, UserDetailInfoAdapter$ProductViewHolder productViewHolder, int group, int item){
        adapter = userDetailInfoAdapter;
        holder = productViewHolder;
        groupIndex = group;
        itemIndex = item;

    }
    @Override
    public void onClick(View v) {
        adapter.toggleServiceExpand(holder.llServiceContainer, holder.ivShowMoreService,groupIndex,itemIndex);
    }
}
