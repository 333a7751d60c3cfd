/*
 * Interpolates between two BigDecimal values for an animator and returns start + (end − start) ×
 * fraction.
 */
package com.tortetec.youyoujourney.widget;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {

    final NumberAnimTextView view;

    BigDecimalEvaluator(NumberAnimTextView numberAnimTextView) {
        view = numberAnimTextView;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal start = (BigDecimal) startValue;
        BigDecimal end = (BigDecimal) endValue;
        BigDecimal result = end.subtract(start);
        // Building from the float's string keeps its printed digits. For example, start 10, end 20
        // and fraction 0.5 give 15.0.
        return result.multiply(new BigDecimal("" + fraction)).add(start);
    }

}
