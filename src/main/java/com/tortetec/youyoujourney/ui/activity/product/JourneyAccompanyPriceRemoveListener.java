/*
 * Removes one price item from the price activity's parent_layout when an animation ends. Because
 * removal waits for the end callback, the item stays on screen while it animates and leaves the
 * layout only afterwards.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.Animator;

import com.tortetec.youyoujourney.uitls.AnimationEndAdapter;
import com.tortetec.youyoujourney.widget.AccompanyPriceItem;

class JourneyAccompanyPriceRemoveListener extends AnimationEndAdapter {
    final JourneyAccompanyPriceActivity2 activity;
    final AccompanyPriceItem item;

    JourneyAccompanyPriceRemoveListener(JourneyAccompanyPriceActivity2 journeyAccompanyPriceActivity2, AccompanyPriceItem accompanyPriceItem) {
        this.activity = journeyAccompanyPriceActivity2;
        this.item = accompanyPriceItem;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end callback is overridden. The item removed is the one fixed at construction,
        // not one taken from the animator.
        this.activity.parent_layout.removeView(this.item);
    }
}
