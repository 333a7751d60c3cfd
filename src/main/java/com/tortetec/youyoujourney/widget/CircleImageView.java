/*
 * Image view that, when the circle flag is on and the view has a size, clips its normal drawing to
 * the largest circle centred in the view, and can stroke a ring on top for the selected state.
 * Both setters only store their flag and request a redraw; onDraw reads the flags on every frame.
 * The scale type is set to centre-crop at construction, so the image fills the view before it is
 * clipped.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.tortetec.youyoujourney.view.RecyclableImageView;

/**
 * 圆形头像：按视图内切圆裁剪显示图片。setCircle(false) 时按普通 ImageView 显示；
 * setSelectedState(true) 时加一圈选中描边。
 */
public class CircleImageView extends RecyclableImageView {

    private boolean circle = true;
    private final Path clipPath = new Path();
    private boolean selectedState;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#ffb400"));
        // 4 pixels, set directly and not scaled by screen density.
        borderPaint.setStrokeWidth(4f);
    }

    public void setSelectedState(boolean selected) {
        this.selectedState = selected;
        invalidate();
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public boolean isCircle() {
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero size would give an empty clip, so non-circle or unmeasured views draw plainly.
        if (!circle || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Radius comes from the shorter side: a 200x120 view gives a 60px circle centred at (100,
        // 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore keep the clip from applying to the ring drawn after it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (selectedState) {
            // Inset by half the stroke so the ring's outer edge meets the circle: with radius 60,
            // the ring's centre line is at 58.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderPaint.getStrokeWidth() / 2f, borderPaint);
        }
    }
}
