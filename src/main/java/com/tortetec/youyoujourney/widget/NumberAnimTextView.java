package com.tortetec.youyoujourney.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字从 0 滚动到目标值的 TextView。不是数字时直接显示文字。
 */
public class NumberAnimTextView extends TextView {

    String prefix = "";
    String suffix = "";
    private long duration = 1000;
    private boolean isInt = true;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从 0 滚动到 number。
     */
    public void setNumberString(String number) {
        setNumberString("0", number);
    }

    public void setNumberString(String from, String to) {
        BigDecimal start;
        BigDecimal end;
        try {
            start = new BigDecimal(TextUtils.isEmpty(from) ? "0" : from.trim());
            end = new BigDecimal(to == null ? "" : to.trim());
        } catch (NumberFormatException e) {
            setText(prefix + (to == null ? "" : to) + suffix);
            return;
        }
        isInt = end.scale() <= 0 && start.scale() <= 0;
        ValueAnimator animator = ValueAnimator.ofObject(new BigDecimalEvaluator(this), start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberAnimUpdateListener(this));
        animator.start();
    }

    public void animateNumber(String number) {
        setNumberString(number);
    }

    public void animateNumber(int number) {
        setNumberString(String.valueOf(number));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    String formatNumber(BigDecimal value) {
        if (isInt) {
            return new DecimalFormat("#0").format(value);
        }
        return new DecimalFormat("#0.00").format(value);
    }
}
