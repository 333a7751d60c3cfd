/*
 * Displays one image fitted to the view, with the user's zoom and pan layered on top as a second
 * matrix. onTouchEvent passes every event to a scale detector and a gesture detector. It then
 * handles single-finger moves itself, for panning when zoomed and for the release check that
 * triggers dismissal.
 */
package com.tortetec.youyoujourney.hx.yychatroom.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 大图查看用的 ImageView：图片居中适配；双指缩放、双击放大 / 还原、放大后可拖动；
 * 单击回调 OnViewTapListener，未放大时上下拖动超过高度的 1/6 松手回调 OnViewDismissListener；长按走 View 的长按监听。
 */
public class PhotoView extends ImageView {

    /**
     * Largest user zoom. Pinch results are clamped between 1 and this, while double tap jumps
     * straight to 2.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * baseMatrix fits the drawable, suppMatrix holds the user's zoom and pan, and drawMatrix is
     * their product sent to setImageMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private OnViewTapListener tapListener;
    private OnViewDismissListener dismissListener;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ImageView draws with the image matrix only in MATRIX scale type, and every transform
        // here relies on that.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Compared against 1.01 rather than 1 to absorb float error after zooming back
                // down.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    // From scale 1 this gives 2, centred on the tapped point so that spot stays
                    // under the finger.
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Example: scale 2.5 with factor 1.5 would reach 3.75, so factor becomes 1.2 and
                // the result is exactly 3. Scale 1.2 with factor 0.5 becomes 1/1.2, landing on 1.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnViewDismissListener(OnViewDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * All scaling is uniform, so the x scale of suppMatrix is the zoom relative to the fitted
     * image; 1 means unzoomed.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before this class's field initialisers run,
        // while suppMatrix is still null.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Runs on every layout change so the fit follows the new size; the user's zoom in
        // suppMatrix is kept.
        updateBaseMatrix();
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Before layout the size is zero, and drawables such as plain colours report -1; the base
        // then stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 view scales by 0.5
            // to 1000x500 and shifts down 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Base goes first, then suppMatrix, so zoom focus points and pan deltas are in view
        // pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses during a pinch and with more than one finger; at fitted scale,
                // moves only update the last point.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (getScale() > 1.01f) {
                        suppMatrix.postTranslate(dx, dy);
                        applyMatrix();
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // Updated even when not panning, so the next delta excludes motion from a pinch or
                // from the unzoomed state.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float totalX = event.getX() - downX;
                float totalY = event.getY() - downY;
                // Example: a height of 1200 gives a threshold of 200, so a release 250 down and
                // 100 across fires; the vertical part must also exceed the horizontal.
                if (getScale() <= 1.01f && dismissListener != null && getHeight() > 0
                        && Math.abs(totalY) > getHeight() / 6f && Math.abs(totalY) > Math.abs(totalX)) {
                    dismissListener.onViewDismiss(this, totalX, totalY);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
