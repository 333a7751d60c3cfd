/*
 * Click handler for one item's delete control. It passes its own AddTimeItemView to
 * onItemDeleteClick and leaves the activity to decide how removal proceeds.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class PriceManageRemoveClickListener implements View.OnClickListener {
    final JourneyPriceManageActivity activity;
    final AddTimeItemView itemView;

    PriceManageRemoveClickListener(JourneyPriceManageActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        activity.onItemDeleteClick(itemView);
    }
}
