/*
 * Frame that fixes one side of its content area to the other through a width-to-height ratio
 * whenever only one side is given exactly. Padding is removed before the ratio is applied and
 * added back afterwards, and both sides are then passed to FrameLayout as exact sizes.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按照比例进行适配，基于component layout,将任意子View按照ratio约束
 */
public class RatioLayout extends FrameLayout {
    /**
     * Width divided by height of the content area, without padding.
     */
    private float ratio = 2.43f; // 宽高比

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.setRatio(ratio);
    }


    /**
     * Stores the value only; it takes effect on the next measure pass.
     */
    public void setRatio(float ratio){
        this.ratio = ratio;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 宽度
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        widthSize = widthSize - this.getPaddingLeft() - this.getPaddingRight();

        // 高度
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        heightSize = heightSize - this.getPaddingTop() - this.getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY
                && heightMode != MeasureSpec.EXACTLY) {
            // Only the width is exact: with width 243 and no padding, height is (int)(243 / 2.43 +
            // 0.5) = 100, the 0.5 rounding to the nearest pixel.
            heightSize = (int) (widthSize / this.ratio + 0.5);
        } else if (widthMode != MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            // Only the height is exact: height 100 gives width (int)(100 * 2.43 + 0.5) = 243.
            widthSize = (int) (heightSize * this.ratio + 0.5);
        }

        // If both or neither side was exact, the sizes given by the parent are kept, but both are
        // still passed on as exact.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize + this.getPaddingLeft() + this.getPaddingRight(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize + this.getPaddingTop() + this.getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
