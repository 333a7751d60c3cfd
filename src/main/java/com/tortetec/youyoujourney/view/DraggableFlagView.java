/*
 * Red badge circle with text that the user can drag away: dragging stretches a shrinking circle at
 * the resting spot toward the finger, and releasing far enough dismisses the badge. onSizeChanged
 * fixes the radius, the layout params and the anchor once. onTouchEvent then widens the view to
 * its parent on press, updates the drag vector and radius on move, and on release either notifies
 * the DragListener and resets, or restores the size and bounces the radius back. onDraw reads the
 * shared state that these steps leave behind.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.AppContext;

import java.util.Arrays;

public class DraggableFlagView extends View {

    private static final String TAG = DraggableFlagView.class.getSimpleName();
    /**
     * Read from the layout in the two-argument constructor before initPaint, so the paint gets it;
     * the three-argument constructor always uses red.
     */
    private int color = Color.RED;
    private DragListener listener;

    //所有的值单位均为像素
    private Paint paint;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    private Point centerPoint = new Point();
    private Point dragPoint = new Point();

    /**
     * Full circle radius in pixels, set once in onSizeChanged as half the smaller side.
     */
    private int radius;
    /**
     * Radius of the circle at the resting spot; shrinks while dragging and is animated back to
     * radius after a short drag.
     */
    int currentRadius;
    /**
     * Drag length in pixels beyond which a release dismisses the badge.
     */
    private int maxDistance;
    private boolean dragging, outOfRange;
    /**
     * Holds the drag's dx, dy and length; onDraw derives the bridge's direction from it.
     */
    private DragVector vector = new DragVector(this);

    private int viewWidth, viewHeight;
    private int defaultRadius;
    private Context context;

    /**
     * Window position of the view after the vertical offset in updateLocation; onTouchEvent adds
     * it to touch coordinates.
     */
    private int[] location;
    private String text = "";
    private boolean sizeUnset = true;
    /**
     * The RelativeLayout params the view had when first sized, restored on release and used when
     * the view has no params.
     */
    RelativeLayout.LayoutParams originLayoutParams;

    RelativeLayout.LayoutParams expandedLayoutParams;

    public DraggableFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public DraggableFlagView(Context context,AttributeSet set){
        super(context,set);
        // Only index 0 of the styleable is read, giving the badge color; other attributes are
        // skipped.
        TypedArray typedArray=context.obtainStyledAttributes(set,R.styleable.DraggableFlagView);
        int count=typedArray.getIndexCount();
        for(int i=0;i<count;i++){
            int attr=typedArray.getIndex(i);
            switch (attr){
                case 0:
                    color=typedArray.getColor(attr,Color.RED);
                    break;
            }
        }
        typedArray.recycle();
        initPaint(context);
    }

    //更新xml布局中位置参数，更新自己的布局参数，应该在大小更新之后（onSizeChanged），绘制之前（onMeasure）
    private void updateLocation() {
        // Reached from setLayoutParams as well, so the position is read again each time the layout
        // params change.
        location = new int[2];
        getLocationInWindow(location);
        Log.d(TAG, "location on screen: " + Arrays.toString(location));
        //去掉标题栏高度
        try {
            // A fixed vertical offset is taken off the window y before it is used.
            location[1] = location[1] - 30;
        } catch (Exception e) {
        }
        // The anchor is the bottom-left corner of the view in window coordinates, so onDraw can
        // grow the circle up and to the right from it.
        centerPoint.set(location[0], location[1] + getMeasuredHeight());
    }


    private void updateRadius(int distance) {
        // Example with maxDistance 100 and radius 20: distance 50 gives (1 - 0.5) * 20 = 10,
        // distance 95 gives 1 raised to the floor of 2, and distance 101 is out of range with
        // radius 0.
        if (distance > maxDistance) {
            outOfRange = true;
            currentRadius = 0;
        } else {
            outOfRange = false;
            currentRadius = (int) Math.max((1 - distance * 1.0F / maxDistance) * radius, 2);
        }
    }

    //process animation ,make circle use Bounce effect to radius changes ,cooperating with AnimatorUpdateHandler
    private void startBounceAnimation(long duration) {
        // Runs from the shrunken currentRadius back up to the full radius; both handlers receive
        // this view.
        com.nineoldandroids.animation.ValueAnimator anim = com.nineoldandroids.animation.ValueAnimator.ofFloat(new float[]{
                currentRadius, radius
        });
        anim.addUpdateListener(new AnimatorUpdateHandler(this));
        anim.setInterpolator(new BounceInterpolator());
        anim.addListener(new AnimatorEndHandler(this));
        anim.setDuration(duration);
        anim.start();
    }


    private void initPaint(Context context) {
        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppContext.dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = textPaint.getFontMetrics();
    }

    //set View Size
    private void setViewSize(View view, int width, int height) {
        // Falls back to the saved original params when the view has none, so the size can be set
        // before it is attached.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = originLayoutParams;
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private void reset() {
        // Hides the view and clears its text, and puts radius and range back to their idle values
        // so it can be shown again.
        setVisibility(GONE);
        text = "";
        outOfRange = false;
        currentRadius = radius;
        postInvalidate();
    }

    //绘制自身
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // While dragging the view fills its parent, so drawing uses window coordinates instead of
        // local ones.
        if (dragging) {
            // Offsetting by currentRadius keeps the circle's left and bottom edges on the anchor
            // corner as it shrinks.
            int x = centerPoint.x + currentRadius;
            int y = centerPoint.y - currentRadius;
            //绘制原地圆
            canvas.drawCircle(x, y, currentRadius, paint);
            //绘制拖动圆
            int dragX = dragPoint.x;
            int dragY = dragPoint.y;
            canvas.drawCircle(dragX, dragY, radius, paint);
            if (!outOfRange) {
                //绘制中间变形四边形
                path.reset();
                // The drag vector's direction gives the offsets that pick two edge points on each
                // circle for the connecting shape.
                double sin = vector.dy / vector.length;
                double cos = vector.dx / vector.length;
                path.moveTo((float) (x - currentRadius * sin), (float) (y - currentRadius * cos));
                path.lineTo((float) (x + currentRadius * sin), (float) (y + currentRadius * cos));
                // Both sides curve through the midpoint between the circles, so the bridge narrows
                // in the middle.
                path.quadTo((x + dragX) / 2, (y + dragY) / 2, (float) (dragX + radius * sin), (float) (dragY + radius * cos));
                path.lineTo((float) (dragX - radius * sin), (float) (dragY - radius * cos));
                path.quadTo((x + dragX) / 2, (y + dragY) / 2, (float) (x - sin * currentRadius), (float) (y - cos * currentRadius));
                canvas.drawPath(path, paint);
            }
            //绘制移动区域的文字
            float textHeight = -fontMetrics.ascent - fontMetrics.descent;
            // Half the text height is added to the baseline, so the text is centered vertically on
            // the dragged circle.
            canvas.drawText(text, dragX, dragY + textHeight / 2, textPaint);
        } else if (currentRadius > 0) {
            // At rest the circle sits in the bottom-left corner of the view's own area.
            int x = currentRadius;
            int y = viewHeight - currentRadius;
            canvas.drawCircle(x, y, currentRadius, paint);
            // Text is drawn only at full size, so it stays hidden while the bounce animation is
            // running.
            if (currentRadius == radius) {
                //绘制自身区域文字
                float textHeight = -fontMetrics.ascent - fontMetrics.descent;
                canvas.drawText(text, x, y + textHeight / 2, textPaint);
            }
        }
    }

    //处理view大小改变，通常发生于layout布局时，需要知道view自身大小，或者是measure过程中
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only for the first non-zero size; later size changes, such as the drag-time
        // MATCH_PARENT, keep these values.
        if (sizeUnset && w > 0 && h > 0) {            // just call once
            sizeUnset = false;
            this.viewWidth = w;
            this.viewHeight = h;
            // Half the smaller side, so a 40 by 30 view gets radius 15.
            radius = Math.min(viewWidth, viewHeight) / 2;
            currentRadius = radius;
            defaultRadius = radius;
            maxDistance = 100;
            //取得屏幕布局参数之类，可以随时改变大小适应
            updateLocation();
            //get current layout param
            ViewGroup.LayoutParams currentLayoutParams = getLayoutParams();
            //get the layout params corresponding to relative layout's layout param
            if (RelativeLayout.LayoutParams.class.isAssignableFrom(currentLayoutParams.getClass())) {
                // Stays null when the parent is not a RelativeLayout.
                originLayoutParams = (RelativeLayout.LayoutParams) currentLayoutParams;
            }
            //we need an expanded layout param to prevent circle be cut off
            expandedLayoutParams = new RelativeLayout.LayoutParams(currentLayoutParams.width, currentLayoutParams.height);
        }
    }


    /**
     * Float.MAX_VALUE marks that no press is recorded; it is set again on every release.
     */
    float downX = Float.MAX_VALUE;
    float downY = Float.MAX_VALUE;
    Path path = new Path();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //处理touch down消息，移动画布
                dragging = true;
                // setLayoutParams is overridden to call updateLocation, so location is refreshed
                // before the press is converted below.
                setLayoutParams(expandedLayoutParams);
                dragPoint.x = (int) downX;
                dragPoint.y = (int) downY;
                //先把边界变为无限大小，再去取触摸点的坐标，坐标值就不会规约到原点大小的范围内
                setViewSize(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                postInvalidate();
                //区别只在于event.getX()代表相对x轴位移，event.getRawX()代表移动绝对距离，为了避免错位，应用绝对位移
                downX = event.getX() + location[0];
                downY = event.getY() + location[1];
                break;
            case MotionEvent.ACTION_UP:
                //处理touch up消息，移动画布
                dragging = false;
                // Restores the original params, whose size setViewSize then sets back to the first
                // measured size.
                setLayoutParams(originLayoutParams);
                if (outOfRange) {
                    setViewSize(this, viewWidth, viewHeight);
                    postInvalidate();
                    if (listener != null) {
                        // The listener is told before reset clears the text and hides the view.
                        listener.onDismiss(this);
                    }
                    //类似于隐藏button
                    reset();
                } else {    //恢复圆大小x一段时间
                    setViewSize(this, viewWidth, viewHeight);
                    // A release within range keeps the badge and plays a 500 ms bounce back to
                    // full radius.
                    startBounceAnimation(500);
                }
                downX = Float.MAX_VALUE;
                downY = Float.MAX_VALUE;
                break;
            case MotionEvent.ACTION_MOVE:
                //计算移动过的距离，不能用普通坐标系，必须用绘图坐标系
                vector.dx = event.getX() - downX;
                //the vertical direction is inverted in painting canvas
                vector.dy = -1 * (event.getY() - downY);
                //model of vector
                vector.length = Math.sqrt(vector.dx * vector.dx + vector.dy * vector.dy);
                // Length is cut to whole pixels before the range check.
                updateRadius((int) vector.length);
                dragPoint.x = (int) event.getX();
                dragPoint.y = (int) event.getY();
                postInvalidate();
                break;
        }
        // Always true, so the view keeps receiving every move and the release of a gesture it
        // started.
        return true;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Each layout change moves the view, so its stored position is recomputed right after.
        super.setLayoutParams(params);
        updateLocation();
    }

    /**
     * 设置拖出范围松手后的回调
     */
    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }
}
