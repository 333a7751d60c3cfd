/*
 * Draws a crop frame: a white one-pixel rectangle over a dimmed mask that covers everything from
 * topOffset down except the frame. The frame size is worked out from the view size and the ratio
 * on the first draw and then kept, and the frame is recentred on each draw. The accessors give the
 * frame's edges adjusted by the stroke width, and the optional listener is told after every draw.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {
    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 200 of 255 dims the area outside the frame but leaves it faintly visible.
        maskPaint.setAlpha(200);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setClipListener(ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    public int getInnerWidth() {
        return clipWidth - strokeWidth;
    }

    public int getInnerHeight() {
        return clipHeight - strokeWidth;
    }

    public int getOuterLeft() {
        return clipLeft + strokeWidth;
    }

    public int getOuterTop() {
        return clipTop + strokeWidth;
    }

    public void clearClipListener() {
        clipListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Sizes are computed only while they are still -1, so setRatio after the first draw does
        // not resize the frame. Example: 1080x1920 with ratio 1 gives 1050x1050; a view wider than
        // tall sizes by height minus topOffset minus 30 instead.
        if (clipWidth == -1 || clipHeight == -1) {
            clipWidth = width - 30;
            clipHeight = (int) (clipWidth * ratio);
            if (width > height) {
                clipHeight = height - topOffset - 30;
                clipWidth = (int) (clipHeight / ratio);
            }
        }
        if (!fixed) {
            clipLeft = (width - clipWidth) / 2;
            clipTop = (height - clipHeight) / 2;
        }
        // Keeps the frame at least 20px below topOffset, so the top mask strip is never empty or
        // inverted.
        if (clipTop <= topOffset) {
            clipTop = topOffset + 20;
        }
        canvas.drawRect(0, topOffset, width, clipTop, maskPaint); // top
        canvas.drawRect(0, clipTop, clipLeft, clipTop + clipHeight, maskPaint); // left
        canvas.drawRect(clipLeft + clipWidth, clipTop, width, clipTop + clipHeight, maskPaint); // right
        canvas.drawRect(0, clipTop + clipHeight, width, height, maskPaint);
        // draw the rect inner and its border
        canvas.drawRect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight, borderPaint);
        if (clipListener != null) {
            clipListener.onClip();
        }
    }

    private Paint maskPaint = new Paint();
    private Paint borderPaint = new Paint();

    private int topOffset = 0;

    private double ratio = 1.0;
    private int clipWidth = -1;
    private int clipHeight = -1;
    private int clipLeft = 0;
    private int clipTop = 0;
    private int strokeWidth = 1;
    private boolean fixed = false;

    private ClipListener clipListener;
}
