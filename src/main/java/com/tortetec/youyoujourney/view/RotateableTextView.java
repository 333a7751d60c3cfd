/*
 * TextView that draws its content upside down by rotating the canvas 180 degrees about its centre
 * before the normal drawing.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * <p>
 * 可旋转的文本框，绘制时旋转180度
 * </p>
 *
 */
public class RotateableTextView extends TextView {

    public RotateableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation must come before super.onDraw to affect the text. Integer halves are used:
        // 200 by 50 pivots at (100, 25).
        canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

}
