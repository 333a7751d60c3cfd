/*
 * Draws a vertical wheel of strings, by default "00" to "23", with the item at selectedIndex
 * centred and largest, and the others smaller and fainter the further they are from the centre.
 * Dragging adds to scrollOffset, and once it passes half a row step (itemSize * 2.8) the values
 * list is rotated by one and that step is taken back off, so selectedIndex stays fixed while the
 * values move past it. On release, a ScrollTimerTask runs every 10 ms on scrollTimer and receives
 * this view and scrollHandler. scrollOffset and scrollTask are package-visible. Sizes come from
 * onMeasure, and nothing is drawn until it has run.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NumberPickerView extends View {

    private int viewHeight;
    private int viewWidth;
    /**
     * The smallest text size, and the base of the row step itemSize * 2.8. onMeasure sets it to an
     * eighth of the view height.
     */
    private float itemSize = 40;
    /**
     * Items far from the centre fade down to this alpha, and the centred item is drawn at 255.
     */
    private float minAlpha = 0x78;
    private float maxAlpha = 0xff;

    private List<String> values;
    private OnStringValueListener listener;

    /**
     * Stays 2 until setValues or setSelectedIndex changes it.
     */
    private int selectedIndex = 2;
    private float maxTextSize = 80;
    private int textColor = Color.WHITE;

    /**
     * The drag distance in pixels from the rest position. handleTouchMove keeps it within half a
     * row step either way.
     */
    float scrollOffset = 0;

    private Paint textPaint;
    private float lastTouchY;

    /**
     * Created in initView, and created again in onAttachedToWindow after onDetachedFromWindow has
     * cancelled it.
     */
    private Timer scrollTimer;
    ScrollTimerTask scrollTask;

    private boolean measured = false;

    public NumberPickerView(Context context) {
        super(context);
        initView();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    Handler scrollHandler = new ScrollHandler(this);

    /**
     * Example: with d = 100, an offset of 50 gives 0.75, and an offset of 100 or more gives 0.
     */
    private float calculateScale(float d, float offset) {
        float scale;
        // the mapping function : f(x) = 1 - (x / d)^2, clamped at 0
        scale = (float) (1 - Math.pow(offset / d, 2));
        if (scale < 0)
            scale = 0;
        return scale;
    }

    /**
     * The list is kept by reference and rotated in place when dragged, so the caller's list
     * changes too. The middle item is selected, so 24 values give index 12.
     */
    public void setValues(List<String> values) {
        this.values = values;
        selectedIndex = values.size() / 2;
        invalidate();
    }

    final void notifyValueChanged() {
        if (listener != null) {
            listener.onValueChanged(values.get(selectedIndex));
        }
    }

    private void drawSelectedItem(final Canvas canvas) {

        // The falloff distance is a quarter of the view height. At rest, a 400-pixel view gives
        // scale 1, so text size is maxTextSize (100) and alpha is 255.
        float scale = calculateScale(viewHeight / 4.0F, scrollOffset);
        float textSize = (maxTextSize - itemSize) * scale + itemSize;
        textPaint.setTextSize(textSize);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);

        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // Moving the baseline by half of top + bottom centres the glyphs vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText(values.get(selectedIndex), x, baseline, textPaint);

        // Draws every item above and below the selected one. When the selected item is first, the
        // last value is drawn above it, and when it is last, the first value is drawn below it, so
        // the ends look continuous.
        if (selectedIndex != 0) {
            int offset = 1;
            while (selectedIndex - offset >= 0) {
                drawItem(canvas, offset, -1);
                offset++;
            }
        } else {
            drawItem(canvas, 0, -1);
        }

        if (selectedIndex != values.size() - 1) {
            int offset = 1;
            while (selectedIndex + offset < values.size()) {
                drawItem(canvas, offset, 1);
                offset++;
            }
        } else {
            drawItem(canvas, values.size(), 1);
        }

    }

    // draws the item itemOffset rows above (multiplier -1) or below (multiplier 1) the selected one
    private void drawItem(Canvas canvas, int itemOffset, int multiplier) {
        float offset;
        // Offsets 0 and values.size() are the wrapped neighbours passed by drawSelectedItem, both
        // one row step away. With itemSize 50 a step is 140, so the item two rows up sits 280
        // above the centre at rest.
        if (itemOffset == 0) {
            offset = itemSize * 2.8f * (itemOffset + 1) + multiplier * scrollOffset;
        } else if (itemOffset == values.size()) {
            offset = itemSize * 2.8f + multiplier * scrollOffset;
        } else {
            offset = itemSize * 2.8f * itemOffset + multiplier * scrollOffset;
        }

        float scale = calculateScale(viewHeight / 4.0F, offset);
        float textSize = (maxTextSize - itemSize) * scale + itemSize;

        textPaint.setTextSize(textSize);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        // A multiplier of -1 places the item above the centre, and 1 places it below.
        float y = (float) (viewHeight / 2.0 + multiplier * offset);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        if (itemOffset == 0) {
            canvas.drawText(values.get(values.size() - 1), (float) (viewWidth / 2.0), baseline, textPaint);
        } else if (itemOffset == values.size()) {
            canvas.drawText(values.get(0), (float) (viewWidth / 2.0), baseline, textPaint);
        } else {
            canvas.drawText(values.get(selectedIndex + multiplier * itemOffset), (float) (viewWidth / 2.0), baseline,
                    textPaint);
        }
    }

    private void handleTouchDown(MotionEvent event) {
        // Stops any running settle task so that the finger takes over the offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void moveLastToStart() {
        String lastValue = values.get(values.size() - 1);
        values.remove(values.size() - 1);
        values.add(0, lastValue);
    }

    private void moveFirstToEnd() {
        String firstValue = values.get(0);
        values.remove(0);
        values.add(firstValue);
    }

    private void handleTouchMove(MotionEvent event) {
        float deltaY = event.getY() - lastTouchY;
        scrollOffset += deltaY;
        // 下滑
        if (scrollOffset > (itemSize * 2.8f / 2)) {
            // Rotating puts the previous value under selectedIndex, and subtracting a full step
            // keeps the picture continuous. With a step of 140, an offset of 75 becomes -65.
            moveLastToStart();
            scrollOffset -= (itemSize * 2.8f);
        } else if (scrollOffset < -(2.8f * itemSize / 2)) { // 上滑
            moveFirstToEnd();
            scrollOffset += itemSize * 2.8f;
        }
        // Each move only adds the distance since the previous event.
        lastTouchY = event.getY();
        invalidate();
    }

    private void handleTouchUp(MotionEvent event) {
        // An offset already at rest is snapped to 0 and no timer task starts.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
        } else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTimerTask(this, scrollHandler);
            // Starts with no delay and repeats every 10 ms.
            scrollTimer.schedule(scrollTask, 0, 10);
        }
    }

    private void initView() {
        scrollTimer = new Timer();
        values = new ArrayList<String>();
        // The default list holds 24 two-digit strings, from "00" to "23".
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                values.add("0" + i);
            } else {
                values.add(i + "");
            }
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    public void setSelectedIndex(int selectedIndex) {
        // There is no bounds check, so the index must be within the values list or drawing throws.
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public void setOnValueChangedListener(OnStringValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (measured) {
            drawSelectedItem(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // A 400-pixel-high view gives maxTextSize 100, itemSize 50 and a row step of 140.
        maxTextSize = viewHeight / 4.0F;
        itemSize = maxTextSize / 2;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so after a detach a new one is needed before
        // handleTouchUp can schedule.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only down, move and up are handled. Returning true keeps the whole gesture coming to
        // this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            default:
                break;
        }
        return true;
    }
}
