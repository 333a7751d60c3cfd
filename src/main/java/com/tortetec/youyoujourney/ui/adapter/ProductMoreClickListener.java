/*
 * Expands or collapses one product row's journey container through the detail adapter's static
 * toggleJourneyExpand. It passes the row's container and arrow view along with the group and item
 * indexes that were captured when the listener was built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$ProductViewHolder;

class ProductMoreClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter$ProductViewHolder holder;
    final UserDetailInfoAdapter adapter;
    final int groupIndex;
    final int itemIndex;

    ProductMoreClickListener(UserDetailInfoAdapter userDetailInfoAdapter, UserDetailInfoAdapter$ProductViewHolder productViewHolder, int group, int item) {
        adapter = userDetailInfoAdapter;
        holder = productViewHolder;
        groupIndex = group;
        itemIndex = item;
    }

    @Override
    public void onClick(View v) {
        UserDetailInfoAdapter.toggleJourneyExpand(adapter, holder.llJourneyContainer, holder.ivShowMoreProduct,groupIndex,itemIndex);
    }
}
