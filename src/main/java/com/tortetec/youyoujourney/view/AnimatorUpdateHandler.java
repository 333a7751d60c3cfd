/*
 * Per-frame listener that copies the animated float value, truncated to an int, into the owner's
 * current radius, then schedules a redraw with postInvalidate.
 */
package com.tortetec.youyoujourney.view;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 回弹动画的每一帧：把当前半径设为动画值并重绘
 */
class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    final DraggableFlagView owner;

    AnimatorUpdateHandler(DraggableFlagView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        owner.currentRadius = (int) value;
        owner.postInvalidate();
    }
}
