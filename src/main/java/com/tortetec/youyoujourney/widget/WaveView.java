/*
 * Custom view that paints a row of filled zigzag teeth or curved waves along its width, in one
 * colour read from XML attributes. onMeasure fixes the height and works out how many shapes to
 * draw. onDraw loops over the shapes and resets a shared Path before each one, so every shape is
 * filled on its own.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tortetec.youyoujourney.R;

/**
 * 波浪控件
 */
public class WaveView extends View {

    /**
     * 0 selects zigzag teeth; any other value, including the default 1, selects quadratic curves.
     */
    private int waveStyle = 1;
    private int waveColor;
    /**
     * 0 hangs the shapes down from the top edge; any other value raises them from the bottom edge.
     */
    private int waveDirection = 1;
    //画笔
    private Paint paint;
    private Path path;
    //view的高度宽度
    private int height;
    private int width;
    private int paddingLeft;
    private int bottomY;
    private int waveCount;


    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the WaveView styleable: 0 is the style, 1 the
        // direction and 2 the colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        waveColor = typedArray.getColor(2, Color.parseColor(""));
        waveStyle = typedArray.getInt(0, 1);
        waveDirection = typedArray.getInt(1, 1);
        typedArray.recycle();
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        paint.setTextSize(50);
        path = new Path();
    }


    /**
     * 绘制之字形
     *
     * @param canvas 画布
     * @param i      第i个
     */
    private void drawZigzag(Canvas canvas, int i) {
        // Each tooth spans 2*height across, with its tip at the middle. With height 50 and
        // paddingLeft 0, shape 2 runs from x 200 to x 300 with its tip at x 250.
        switch (waveDirection) {
            case 0:
                path.moveTo(paddingLeft + height * 2 * i, 0);
                path.lineTo(paddingLeft + 2 * i * height + height, height);
                path.lineTo(paddingLeft + 2 * (i + 1) * height, 0);
                canvas.drawPath(path, paint);
                break;
            default:
                path.moveTo(paddingLeft + height * 2 * i, height);
                path.lineTo(paddingLeft + i * 2 * height + height, 0);
                path.lineTo(paddingLeft + 2 * (i + 1) * height, height);
                canvas.drawPath(path, paint);
                break;
        }
    }


    /**
     * 绘制一个波浪形
     *
     * @param canvas 画布
     * @param i      第i个
     */
    private void drawQuadWave(Canvas canvas, int i) {
        // The control point sits on the far edge, so each curve's peak reaches only half the view
        // height, for example 25 px when the height is 50.
        switch (waveDirection) {
            case 0:
                path.moveTo(paddingLeft + height * 2 * i, 0);//移到第一个点
                //二次贝塞尔曲线,控制点在两端点中间
                path.quadTo(paddingLeft + 2 * i * height + height, height, paddingLeft + 2 * (i + 1) * height, 0);
                canvas.drawPath(path, paint);
                break;
            default:
                path.moveTo(paddingLeft + height * 2 * i, height);//移到第一个点
                //二次贝塞尔曲线,控制点在两端点中间
                path.quadTo(paddingLeft + i * 2 * height + height, 0, paddingLeft + 2 * (i + 1) * height, height);
                canvas.drawPath(path, paint);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The bound is inclusive, so waveCount + 1 shapes are drawn.
        for (int i = 0; i <= waveCount; i++) {
            path.reset();
            switch (waveStyle) {
                case 0:
                    drawZigzag(canvas, i);
                    break;
                default:
                    drawQuadWave(canvas, i);
                    break;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // An unbounded width, as inside a horizontal scroll container, is rejected because
        // waveCount is derived from the width.
        if (wMode == MeasureSpec.UNSPECIFIED) {
            throw new IllegalStateException("");
        }
        // Any height that is not exact is replaced by exactly 50 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.EXACTLY != hMode ? MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY) : heightMeasureSpec);
        //View的宽度和高度
        width = getMeasuredWidth();
        // The height must be nonzero, because waveCount divides the width by it. For example,
        // width 1080 and height 50 give 21, while an exact height of 0 throws ArithmeticException.
        height = getMeasuredHeight();
        paddingLeft = getPaddingLeft();
        bottomY = height - getPaddingBottom();
        //需要绘制多少个完整的波浪
        waveCount = width / height;

    }


}
