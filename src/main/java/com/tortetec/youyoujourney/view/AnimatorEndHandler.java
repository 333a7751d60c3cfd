/*
 * Animation listener that asks the owning flag view for one more redraw, through postInvalidate,
 * when the rebound animation ends.
 */
package com.tortetec.youyoujourney.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * 回弹动画结束：按最终半径重绘一次
 */
class AnimatorEndHandler extends AnimatorListenerAdapter {

    final DraggableFlagView owner;

    AnimatorEndHandler(DraggableFlagView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.postInvalidate();
    }
}
