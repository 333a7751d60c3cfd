/*
 * Draws a square, gradient-filled circle with a pie slice that sweeps from 0 degrees, plus centred
 * text. animateSweep runs a ValueAnimator from 0 to 360 with a CircleUpdateListener that holds
 * this view; the label then shows sweepAngle as a percentage. showCustomText instead resets the
 * slice and shows a number followed by "'s" until the next animateSweep. The radius, arc bounds
 * and both shaders are set in onSizeChanged, which has to run before onDraw because arcBounds is
 * null until then.
 */
package com.tortetec.youyoujourney.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** 自定义View */
public class CircleView extends View {
	private static final String TAG = CircleView.class.getSimpleName();

	private int radius;
	private Paint circlePaint;
	private Paint textPaint;
	private Paint arcPaint;
	private Paint.FontMetrics fontMetrics;
	private int viewWidth;
	private int viewHeight;
	private float textHeight;

	RectF arcBounds;

	int sweepAngle = 0;
	ValueAnimator animator;
	private String customText;
	private boolean useCustomText = false;

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaints();

	}

	/** 初始化画笔 */
	private void initPaints() {

		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setAntiAlias(true);

		arcPaint = new Paint();
		arcPaint.setStyle(Paint.Style.FILL);
		arcPaint.setAntiAlias(true);

		fontMetrics = new Paint.FontMetrics();

		textPaint = new Paint();
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(35f);
		textPaint.getFontMetrics(fontMetrics);
		// ascent is negative, so this sum is negative whenever the ascent is taller than the
		// descent. onDraw subtracts it from the height to place the baseline: ascent -32 and
		// descent 8 give -24, so a 300px view draws the text at y = 162.
		textHeight = fontMetrics.descent + fontMetrics.ascent;
	}

	private String getPercentText() {
		// A full 360-degree turn maps to 100%, so sweepAngle 90 shows "25.00%". The default locale
		// sets the decimal separator.
		return String.format("%.2f", sweepAngle / 3.6f) + "%";
	}

	/** 设置动画效果 */
	public void animateSweep(final int duration) {
		this.useCustomText = false;
		// A non-positive duration only switches the label back to percent text, and a call made
		// while an animation is running is ignored.
		if (duration <= 0)
			return;

		if (animator != null && animator.isRunning())
			return;

		animator = ValueAnimator.ofInt(0, 360);
		animator.setDuration(duration);
		animator.addUpdateListener(new CircleUpdateListener(this));
		animator.start();

	}

	public void showCustomText(long number) {
		useCustomText = true;
		sweepAngle = 0;
		customText = number + "'s";
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int save = canvas.save();

		canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, circlePaint);
		canvas.drawArc(arcBounds, 0, sweepAngle, true, arcPaint);

		String text = useCustomText ? customText : getPercentText();
		float x = (viewWidth - textPaint.measureText(text)) / 2.0f;
		float y = (viewHeight - textHeight) / 2.0f;
		canvas.drawText(text, x, y, textPaint);

		canvas.restoreToCount(save);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is always square. The height spec is ignored and the chosen width is used for
		// both sides: 300px unless the spec gives an exact size or a smaller AT_MOST limit.
		int desiredSize = 300;
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int width;
		switch (widthSpecMode) {
		case MeasureSpec.EXACTLY:
			width = widthSpecSize;
			break;
		case MeasureSpec.UNSPECIFIED:
			width = desiredSize;
			break;
		default:
			width = Math.min(desiredSize, widthSpecSize);
			break;
		}

		setMeasuredDimension(width, width);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;
		// The radius fits inside the padded area; a 300x300 view with 10px padding on each side
		// gives 140. The arc bounds are centred on the whole view.
		radius = Math.min(viewWidth - getPaddingLeft() - getPaddingRight(),
				viewHeight - getPaddingTop() - getPaddingBottom()) / 2;
		arcBounds = new RectF(viewWidth / 2 - radius, viewHeight / 2 - radius,
				viewWidth / 2 + radius, viewHeight / 2 + radius);

		Shader circleShader = new RadialGradient(viewWidth / 2, viewHeight / 2,
				radius, 0xFF24CF5F, 0xFF20B955, Shader.TileMode.CLAMP);
		circlePaint.setShader(circleShader);

		// The slice gradient runs diagonally across the whole view, from a nearly transparent
		// white to green.
		Shader arcShader = new LinearGradient(0, 0, viewWidth, viewHeight,
				0x0FFFFFFF, Color.GREEN, Shader.TileMode.CLAMP);
		arcPaint.setShader(arcShader);
	}

}
