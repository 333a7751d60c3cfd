/*
 * Removes one item view from the activity's ll_add_item container when an animation ends. The view
 * stays attached while it animates and disappears only after the last frame.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.Animator;

import com.tortetec.youyoujourney.uitls.AnimationEndAdapter;
import com.tortetec.youyoujourney.view.AddTimeItemView;

class PriceManageRemoveAnimListener extends AnimationEndAdapter {
    final JourneyPriceManageActivity activity;
    final AddTimeItemView itemView;

    PriceManageRemoveAnimListener(JourneyPriceManageActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.ll_add_item.removeView(itemView);
    }
}
