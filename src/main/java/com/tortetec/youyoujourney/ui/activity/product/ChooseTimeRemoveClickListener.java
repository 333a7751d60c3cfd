/*
 * Click handler bound to one AddTimeItemView. It asks the activity to remove that specific view
 * through removeItemAnimated rather than detaching it directly.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class ChooseTimeRemoveClickListener implements View.OnClickListener {
    final JourneyChooseTimeActivity activity;
    final AddTimeItemView itemView;

    ChooseTimeRemoveClickListener(JourneyChooseTimeActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        activity.removeItemAnimated(itemView);
    }
}
