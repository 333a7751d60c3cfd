/*
 * Applies each animated total height to an ExpandableTextView, keeping its text area smaller by
 * lineOffset.
 */
package com.tortetec.youyoujourney.view;

import android.animation.ValueAnimator;

class ExpandAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final ExpandableTextView owner;

    ExpandAnimatorUpdater(ExpandableTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        int value = (Integer) valueAnimator.getAnimatedValue();
        // Example: with lineOffset 40 and animated value 500, the text is capped at 460 and the
        // whole view at 500.
        owner.contentText.setMaxHeight(value - owner.lineOffset);
        owner.getLayoutParams().height = value;
        owner.requestLayout();

    }

}
