/*
 * Drives an item's height from a ValueAnimator. Each animated value is written into the view's
 * layout params, so the view grows or shrinks frame by frame.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class PriceManageHeightAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    final JourneyPriceManageActivity activity;
    final AddTimeItemView itemView;

    PriceManageHeightAnimUpdater(JourneyPriceManageActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values and the item must sit in a LinearLayout, or
        // these casts throw ClassCastException.
        int animatedValue = (Integer)animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = animatedValue;
        // Setting the params again is what requests a new layout pass at the new height.
        itemView.setLayoutParams(layoutParams);
    }
}
