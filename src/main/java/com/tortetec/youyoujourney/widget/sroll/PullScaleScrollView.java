/*
 * Stretches a header while the user drags down at the top of this scroll view and snaps it back
 * when the finger is released. The header is the first child of the first child, found after
 * inflation, and its original size is recorded on the first touch. Each move passes the vertical
 * delta to the resize step, which never shrinks the header below its original height.
 */
package com.tortetec.youyoujourney.widget.sroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullScaleScrollView extends NestedScrollView {
    private View contentView;
    /**
     * Y of the previous touch event, used to work out the delta on each move.
     */
    int lastTouchY = 0;
    private int originalHeight;
    private int originalWidth;
    private final int touchSlop;
    private View zoomView;

    public PullScaleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void updateZoomHeight(int yOffset) {
        if (this.contentView != null && this.zoomView != null && canZoom()) {
            // A positive offset means the finger moved up, so the header shrinks: for example,
            // height 300, original 200 and offset 30 give 270. A negative offset grows it: 300
            // with -30 gives 330.
            if (yOffset > 0) {
                this.zoomView.getLayoutParams().height = Math.max(this.zoomView.getHeight() - Math.abs(yOffset), this.originalHeight);
                this.zoomView.requestLayout();
                return;
            }
            this.zoomView.getLayoutParams().height = Math.max(this.zoomView.getHeight() + Math.abs(yOffset), this.originalHeight);
            this.zoomView.requestLayout();
        }
    }

    private void handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchY = (int) event.getY();
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, both recorded dimensions are restored at once.
                if (this.zoomView != null) {
                    this.zoomView.getLayoutParams().width = this.originalWidth;
                    this.zoomView.getLayoutParams().height = this.originalHeight;
                    this.zoomView.requestLayout();
                    return;
                }
                return;
            case MotionEvent.ACTION_MOVE:
                int deltaY = this.lastTouchY - ((int) event.getY());
                updateZoomHeight(deltaY);
                this.lastTouchY = (int) event.getY();
                return;
            default:
                return;
        }
    }

    // Zooming is allowed at the top of the scroll or while the header is still stretched
    private boolean canZoom() {
        return getScrollY() == 0 || this.originalHeight != this.zoomView.getHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            this.contentView = getChildAt(0);
            if ((this.contentView instanceof ViewGroup) && ((ViewGroup) this.contentView).getChildCount() > 0) {
                this.zoomView = ((ViewGroup) this.contentView).getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The sizes are captured once, on the first touch, after layout has run; later touches
        // skip this step once either value is nonzero.
        if (this.originalHeight == 0 && this.originalWidth == 0) {
            this.originalHeight = this.zoomView.getHeight();
            this.originalWidth = this.zoomView.getWidth();
        }
        handleTouchEvent(event);
        // After the header is resized, the event still goes on to the normal scrolling logic.
        return super.onTouchEvent(event);
    }
}
