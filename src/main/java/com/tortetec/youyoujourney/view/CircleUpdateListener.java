/*
 * Feeds an int animator's current value into a CircleView's sweep angle and asks the view to
 * redraw.
 */
package com.tortetec.youyoujourney.view;

import android.animation.ValueAnimator;

class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleView view;

    CircleUpdateListener(CircleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an integer-valued animator, such as one from ValueAnimator.ofInt.
        view.sweepAngle = (Integer) animation.getAnimatedValue();
        view.postInvalidate();
    }

}
