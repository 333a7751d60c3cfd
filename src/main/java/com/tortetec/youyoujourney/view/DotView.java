/*
 * Draws a filled circle in the dotColor attribute, red by default, and sizes itself to exactly fit
 * that circle. Attributes are read once in the constructor into final fields and the paints are
 * built from them. Because nothing here offers setters, changing the colour or radius later needs
 * a new instance.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tortetec.youyoujourney.R;

/**
 * 描述：小红点控件
 */
public class DotView extends View {
    private final int dotColor;
    private final float radius;
    private final int textColor;
    private final float textSize;

    private boolean visible;

    private Paint circlePaint;
    private Paint textPaint;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotView);
        dotColor = a.getColor(3, Color.RED);
        radius = a.getDimension(4, 12);
        textColor = a.getColor(1, Color.WHITE);
        textSize = a.getDimension(2, 14);
        visible = a.getBoolean(0, false);
        a.recycle();
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setColor(dotColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centring at (radius, radius) puts the circle flush with the top-left corner, so it fills
        // the square measured in onMeasure.
        float width = radius;
        float height = radius;

        // 描画圆
        canvas.drawCircle(width, height, radius, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpeciSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpeciSize = MeasureSpec.getSize(heightMeasureSpec);

        // The cast binds before the shift, so the radius is truncated and then doubled: 12.7
        // becomes 12, giving a 24 by 24 view.
        int size = (int) radius << 1;

        // The parent's specs are discarded, so the view always reports this fixed square whatever
        // space is available.
        int widthSpeciMode = MeasureSpec.EXACTLY;
        widthSpeciSize = size;
        int heightSpeciMode = MeasureSpec.EXACTLY;
        heightSpeciSize = size;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpeciSize, widthSpeciMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpeciSize, heightSpeciMode);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
