/*
 * Ease-out cubic curve, f(t) = 1 + (t - 1)^3.
 */
package com.tortetec.youyoujourney.view;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator implements Interpolator {

    EaseOutCubicInterpolator() {}

    @Override
    public float getInterpolation(float input) {
        // Shifts t into [-1, 0]. For example, t = 0.5 gives -0.5, cubed -0.125, result 0.875; 0
        // maps to 0 and 1 to 1.
        input --;
        return 1 + input * input * input;
    }

}
