/*
 * Draws a two-thumb range slider over an integer range, with a label of the current low and high
 * values above the track. The constructor sets colours, sizes and the min/max values from
 * attributes or defaults. onMeasure turns the measured width into pixel geometry and places both
 * thumbs from lowValue and highValue. onTouchEvent moves one thumb with the finger and converts
 * the thumb positions back into values. The listener gets the final pair on ACTION_UP. setRange
 * and the touch code divide by values that onMeasure sets, so they need a measure pass to have run
 * first.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortetec.youyoujourney.R;

public class DoubleSeekBar extends View {
    private int minValue;
    private int maxValue;
    /**
     * Set in onMeasure to maxValue - minValue. It is the divisor in every value-to-pixel
     * conversion, so min and max must differ.
     */
    private int valueRange;
    /**
     * Starts at minValue (highValue starts at maxValue). It is rewritten from the thumb positions
     * on every move.
     */
    private int lowValue;
    private int highValue;

    private int trackColor;
    private int thumbColor;
    private final Bitmap thumbBitmap;
    /**
     * Outer radius of each thumb. onDraw also draws rings at this radius minus 10 and minus 20
     * pixels.
     */
    private float thumbRadius;
    private Paint trackPaint;
    private Paint rangePaint;
    private Paint thumbPaint;
    private Paint whitePaint;
    private Paint textPaint;
    private int rangeColor;
    private int textColor;
    private float textSize;
    private float verticalGap;
    private float trackHeight;

    /**
     * Extra pixels between the padding and the track ends, applied on both sides.
     */
    private int horizontalPadding = 20;
    /**
     * Y of the track's top edge: top padding + textSize + verticalGap, which places the track
     * below the label line.
     */
    private int trackTop;

    /**
     * Thumb centres in pixels. onTouchEvent keeps both within [leftLimit, rightLimit] and keeps
     * left <= right.
     */
    private int leftThumbX;
    private int rightThumbX;
    private float centerY;
    private OnDoubleSeekBarChangeListener listener;
    /**
     * Pixel x of the track's two ends, set in onMeasure.
     */
    private int leftLimit;
    private int rightLimit;
    /**
     * X of the previous touch event, not only of the down event. Each move judges which thumb is
     * nearer from this point.
     */
    private int touchDownX;
    private int trackWidth;

    public DoubleSeekBar(Context context) {
        this(context, null);
        // With null attrs the attribute block is skipped, so colours, sizes and minValue keep their
        // zero defaults; maxValue takes the attribute default of 100. initPaints already ran in the
        // delegated constructor; this call builds the same paints again.
        maxValue = 100;
        highValue = maxValue;
        initPaints();
    }

    /**
     * With attrs, reads colours, value range and sizes from the DoubleSeekBar styleable, each with
     * a fallback. thumbRadius falls back to the track-height dimension. The TypedArray is recycled
     * once everything is read.
     */
    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DoubleSeekBar);
            trackColor = ta.getColor(R.styleable.DoubleSeekBar_track_color, Color.parseColor("#a2a2a2"));
            rangeColor = ta.getColor(R.styleable.DoubleSeekBar_range_color, Color.parseColor("#0AC3BC"));
            thumbColor = ta.getColor(R.styleable.DoubleSeekBar_thumb_color, Color.parseColor("#ff9933"));
            textColor = ta.getColor(R.styleable.DoubleSeekBar_text_color, Color.parseColor("#525252"));

            minValue = ta.getInt(R.styleable.DoubleSeekBar_min_value, 0);
            lowValue = minValue;
            maxValue = ta.getInt(R.styleable.DoubleSeekBar_max_value, 100);
            highValue = maxValue;

            trackHeight = ta.getDimension(R.styleable.DoubleSeekBar_track_height, getResources().getDimension(R.dimen.track_height));
            thumbRadius = ta.getDimension(R.styleable.DoubleSeekBar_thumb_radius, getResources().getDimension(R.dimen.track_height));
            textSize = ta.getDimension(R.styleable.DoubleSeekBar_text_size, getResources().getDimension(R.dimen.text_size));
            verticalGap = ta.getDimension(R.styleable.DoubleSeekBar_vertical_gap, getResources().getDimension(R.dimen.vertical_gap));

            ta.recycle();
        }

        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.explore_item_search_head);

        // Runs last because the paints copy the colour and text-size fields just read; building
        // them earlier would capture zeros.
        initPaints();
    }

    /**
     * Builds one anti-aliased paint per drawn element from the current field values. A later
     * change to those fields does not reach the paints until this runs again.
     */
    private void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(1);

        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(rangeColor);
        rangePaint.setStrokeWidth(1);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStrokeWidth(20);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(20);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(20);
    }

    /**
     * Height is vertical padding + the larger of track height and thumb diameter + gap + one text
     * line of textSize. For example, 10px padding, an 8px track, radius 24 (so 48), a 10px gap and
     * 30px text give 98.
     */
    private int computeHeight() {
        float thumbHeight = 2 * thumbRadius;
        float maxHeight = trackHeight > thumbHeight ? trackHeight : thumbHeight;
        float verticalPaddings = (getPaddingTop() + getPaddingBottom());
        float textHeight = textSize;
        float totalHeight = verticalPaddings + maxHeight + verticalGap + textHeight;
        return (int) totalHeight;
    }

    /**
     * Stores both values and recomputes the thumb positions with the same formula as onMeasure,
     * then invalidates. The values are not clamped or checked for order. With min 0, max 100,
     * trackWidth 480 and leftLimit 50, a low of 25 puts the left thumb at 480*25/100+50 = 170.
     */
    public void setRange(int lowValue, int highValue) {
        this.lowValue = lowValue;
        leftThumbX = trackWidth * (lowValue - minValue) / valueRange + leftLimit;
        rightThumbX = trackWidth * (highValue - minValue) / valueRange + leftLimit;

        this.highValue = highValue;
        leftThumbX = trackWidth * (lowValue - minValue) / valueRange + leftLimit;
        rightThumbX = trackWidth * (highValue - minValue) / valueRange + leftLimit;

        invalidate();
    }

    public void setListener(OnDoubleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Down position, kept so ACTION_MOVE can compare horizontal and vertical travel.
     */
    int startX = 0, startY = 0;

    /**
     * On down, the parent is told not to intercept so the drag reaches this view. On a mostly
     * vertical move (|dx| < |dy|), interception is released so the parent can scroll. On any other
     * move, the final call blocks interception again whatever the inner branches set, so
     * horizontal drags stay here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = (int) ev.getX(); //ACTION_DOWN时的x坐标
                startY = (int) ev.getY(); //ACTION_DOWN时的y坐标
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                if (Math.abs((endX - startX)) < Math.abs((endY - startY))) {//Y轴上滑动距离较大时，把事件交给父容器
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if ((endX - startX) > 0) {//右划
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if ((endX - startX) > 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if ((endX - startX) < 0) {//左划
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if ((endX - startX) < 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);//禁止父容器拦截事件
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When true, onDraw skips the track bar and its round caps but still draws the labels, the
     * range and the thumbs.
     */
    boolean hideTrack = false;

    /**
     * Draws in this order: track with round caps, labels, the highlighted range between the
     * thumbs, then the thumbs, so the thumbs sit on top. The closing invalidate makes the view
     * redraw continuously. That is what shows thumb moves during a drag, since onTouchEvent only
     * invalidates on ACTION_UP.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!hideTrack) {
            canvas.drawCircle(leftLimit, centerY, trackHeight / 2, trackPaint);
            canvas.drawCircle(rightLimit, centerY, trackHeight / 2, trackPaint);
            canvas.drawRect(leftLimit, trackTop, rightLimit, trackTop + trackHeight, trackPaint);
        }

        String lowLabel = String.valueOf(lowValue + "岁");
        String highLabel = String.valueOf(" — " + highValue + "岁");
        // A baseline of paddingTop - ascent puts the top of the text at the top padding.
        canvas.drawText(lowLabel, 0, getPaddingTop() - textPaint.ascent(), textPaint);
        // The high label starts at textSize × (low label length - 1), which estimates the low
        // label's width as one textSize per character.
        canvas.drawText(highLabel, textSize * (lowLabel.length() - 1), getPaddingTop() - textPaint.ascent(), textPaint);
        canvas.drawRect(leftThumbX, trackTop, rightThumbX, trackTop + trackHeight, rangePaint);

        //滑块
        canvas.drawCircle(leftThumbX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(leftThumbX, centerY, thumbRadius - 10, whitePaint);
        canvas.drawCircle(leftThumbX, centerY, thumbRadius - 20, thumbPaint);

        canvas.drawCircle(rightThumbX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(rightThumbX, centerY, thumbRadius - 10, whitePaint);
        canvas.drawCircle(rightThumbX, centerY, thumbRadius - 20, thumbPaint);

        invalidate();
    }

    /**
     * Forces the height to computeHeight regardless of the parent's spec, then derives the
     * geometry. leftLimit reserves half the min label's length (integer division) times textSize.
     * For example, with no padding, text 30 and min 0 ("0" plus one suffix character, length 2):
     * leftLimit = 20 + 1*30 = 50. On a 600px width, rightLimit = 600 - 50 - 20 = 530 and
     * trackWidth = 480.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(computeHeight(), MeasureSpec.EXACTLY));

        String minStr = String.valueOf(minValue + "岁");
        String maxStr = String.valueOf(maxValue + "岁");

        // Only assigned here, so any conversion before the first measure divides by zero.
        valueRange = maxValue - minValue;
        trackTop = (int) (textSize + verticalGap + getPaddingTop());

        leftLimit = (int) (getPaddingLeft() + horizontalPadding + ((minStr.length()) / 2) * textSize);//左端状态
        rightLimit = getMeasuredWidth() - getPaddingRight() - leftLimit - horizontalPadding;//右端状态
        centerY = trackTop + (trackHeight / 2);
        trackWidth = rightLimit - leftLimit;

        // Multiplies before dividing so integer division loses as little as possible.
        leftThumbX = trackWidth * (lowValue - minValue) / valueRange + leftLimit;
        rightThumbX = trackWidth * (highValue - minValue) / valueRange + leftLimit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb to move is chosen on every move by its distance from the previous touch
                // point; ties go to the left thumb. The rightThumbX check lets the right thumb be
                // chosen when both sit at the left end.
                if (Math.abs(touchDownX - leftThumbX) <= Math.abs(touchDownX - rightThumbX)//靠近左端滑块
                        && rightThumbX != leftLimit) {
                    leftThumbX = touchX;
                    // If the left thumb reaches or passes the right one, both jump to the finger,
                    // keeping left <= right.
                    if (leftThumbX >= rightThumbX) {
                        leftThumbX = touchX;
                        rightThumbX = touchX;
                    }
                } else if (Math.abs(touchDownX - leftThumbX) >= Math.abs(touchDownX - rightThumbX)//靠近右端滑块
                        && leftThumbX != rightLimit) {
                    rightThumbX = touchX;
                    // Stops the right thumb from going left of the track start before the overlap
                    // check.
                    if (rightThumbX <= leftLimit) {
                        rightThumbX = leftLimit;
                    }
                    if (leftThumbX >= rightThumbX) {
                        leftThumbX = touchX;
                        rightThumbX = touchX;
                    }
                } else if (Math.abs(leftThumbX - rightThumbX) < 5 && Math.abs(leftThumbX - leftLimit) < 5) {
                    rightThumbX = touchX;
                } else if (Math.abs(leftThumbX - rightThumbX) < 5 && Math.abs(rightThumbX - rightLimit) < 5) {
                    leftThumbX = touchX;
                }

                // Clamps both thumbs into [leftLimit, rightLimit] whichever branch ran.
                if (leftThumbX >= rightLimit) {
                    leftThumbX = rightLimit;
                }
                if (rightThumbX >= rightLimit) {
                    rightThumbX = rightLimit;
                }
                if (leftThumbX <= leftLimit) {
                    leftThumbX = leftLimit;
                }
                if (rightThumbX <= leftLimit) {
                    rightThumbX = leftLimit;
                }
                // The reference point follows the finger, so the next move judges nearness from
                // here and not from the down point.
                touchDownX = touchX;

                // Pixel to value, rounded down by integer division. A right thumb at 410 on a
                // 50..530 track with range 100 gives (360*100)/480 + 0 = 75.
                highValue = (rightThumbX - leftLimit) * valueRange / trackWidth + minValue;
                lowValue = (leftThumbX - leftLimit) * valueRange / trackWidth + minValue;
                break;
            case MotionEvent.ACTION_UP:
                // Called once per gesture with the final pair; the values already changed during
                // the moves without any notification.
                if (listener != null) {
                    listener.onProgressChanged(this, lowValue, highValue);
                }
                invalidate();
                break;
        }
        return true;
    }

}
