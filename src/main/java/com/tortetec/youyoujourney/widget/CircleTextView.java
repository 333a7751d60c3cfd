/*
 * Paints a round button: a translucent outer ring, a filled inner disc and two centred lines of
 * white bold text, plus a dark translucent overlay while a finger is down. Colours, ring width,
 * text size and both texts come from styled attributes, with built-in defaults. initPaints must
 * run after those are read, because the text paint and the baseline use textSize. onSizeChanged
 * supplies the width and radius that every draw step centres on, and onTouchEvent flips the
 * pressed flag and asks for a redraw.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

public class CircleTextView extends View {
    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by indexes 0 to 5 of the CircleTextView styleable; the ring width
        // defaults to 12px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        outerColor = a.getColor(0, outerColor);
        innerColor = a.getColor(1, innerColor);
        ringWidth = a.getDimension(2, 12.0F);
        textSize = a.getDimensionPixelSize(3, textSize);
        // keep the default texts when the attributes are not set
        String titleAttr = a.getString(4);
        if (titleAttr != null) {
            title = titleAttr;
        }
        String subtitleAttr = a.getString(5);
        if (subtitleAttr != null) {
            subtitle = subtitleAttr;
        }
        a.recycle();

        initPaints();
    }

    private void initPaints() {
        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mFontMetrics = mTextPaint.getFontMetrics();
        // Half of ascent plus descent is the offset that centres text vertically on a point;
        // ascent is negative, so with ascent -18 and descent 5 the offset is -6.5.
        mTextBaseline = (mFontMetrics.ascent + mFontMetrics.descent) / 2;
    }

    private void drawPressed(Canvas canvas) {
        if (pressed) { // Pressed color
            mCirclePaint.setColor(pressedColor);
            canvas.drawCircle(mWidth / 2, mWidth / 2, mRadius, mCirclePaint);
        }
    }

    private void drawTexts(Canvas canvas) {
        float titleWidth = mTextPaint.measureText(title);
        // Example: width 200 puts the centre at 100, so with offset -6.5 the title baseline sits
        // at 93.5 and the subtitle's at 106.5 plus 10dp, stacking the two lines around the centre.
        canvas.drawText(title, mWidth / 2 - titleWidth / 2, mWidth / 2 + mTextBaseline,
            mTextPaint);

        float subtitleWidth = mTextPaint.measureText(subtitle);
        canvas.drawText(subtitle, mWidth / 2 - subtitleWidth / 2,
            mWidth / 2 - mTextBaseline + AppUtils.dpToPx(10), mTextPaint);
    }

    private void drawRings(Canvas canvas) {
        mCirclePaint.setColor(outerColor);
        canvas.drawCircle(mWidth / 2, mWidth / 2, mRadius, mCirclePaint);

        mCirclePaint.setColor(innerColor);
        // The inner disc is drawn over the outer one, so only a band ringWidth wide of the outer
        // colour stays visible.
        canvas.drawCircle(mWidth / 2, mWidth / 2, mRadius - ringWidth, mCirclePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRings(canvas);
        drawTexts(canvas);
        // Drawn last so that the pressed overlay covers the rings and the text.
        drawPressed(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, so the view is square and the draw code can
        // use mWidth for both centre coordinates.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Integer division: width 201 with no padding gives radius 100.
        mRadius = (mWidth - getPaddingLeft() - getPaddingRight()) / 2;
        Log.d(TAG, "mWidth : " + mWidth + " , mRadius : " + mRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    private static final String TAG = CircleTextView.class.getSimpleName();

    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint.FontMetrics mFontMetrics;
    private int mWidth;
    private int mRadius;
    private float mTextBaseline;

    private int outerColor = Color.parseColor("#338ec561");
    private int innerColor = Color.parseColor("#8ec561");
    private int pressedColor = Color.parseColor("#33000000");
    private int textSize = 20;
    private float ringWidth;

    private boolean pressed;

    private String title = "发布";
    private String subtitle = "当地体验";
}
