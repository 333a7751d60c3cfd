/*
 * On each animation frame, reads the animated BigDecimal and shows it on the NumberAnimTextView as
 * prefix, formatted number and suffix.
 */
package com.tortetec.youyoujourney.widget;

import android.animation.ValueAnimator;

import java.math.BigDecimal;

class NumberAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NumberAnimTextView view;

    NumberAnimUpdateListener(NumberAnimTextView numberAnimTextView) {
        view=numberAnimTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator's values must be BigDecimal, as BigDecimalEvaluator produces.
        BigDecimal value = (BigDecimal) animation.getAnimatedValue();
        view.setText(view.prefix + view.formatNumber(value) + view.suffix);
    }
}
