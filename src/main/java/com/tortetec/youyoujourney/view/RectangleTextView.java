/*
 * A TextView that paints its own rounded rectangle behind the text. A GradientDrawable with a 3px
 * stroke, white fill and 15px corners is drawn first in onDraw and resized to the view in
 * onSizeChanged. The stroke colour is also used for the text.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RectangleTextView extends TextView {

	private int strokeColor;
	private int strokeWidth;
	private GradientDrawable background;

	public RectangleTextView(Context context) {
		this(context, null);
	}

	public RectangleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RectangleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
	}

	/**
	 * A true press value picks a gray fill instead of white.
	 */
	private GradientDrawable createBackground(boolean press) {
		GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setStroke(strokeWidth, strokeColor);
		background.setColor(press ? Color.GRAY : Color.WHITE);
		background.setCornerRadius(15f);
		return background;
	}

	private void initDefaults() {
		strokeColor = Color.RED;
		strokeWidth = 3;
		background = createBackground(false);
		setTextColor(strokeColor);
	}

	public void setStrokeColor(int color){
		// Keeps the current strokeWidth and sets the text to the same colour as the stroke.
		background.setStroke(strokeWidth, color);
		setTextColor(color);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// background is null until initDefaults runs after the superclass constructor, so this
		// check covers any earlier call.
		if (background != null) {
			// Drawn before super.onDraw, so the text is painted on top of the rectangle.
			background.draw(canvas);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (background != null) {
			// A drawable with empty bounds paints nothing, so this keeps it matching the view on
			// every resize.
			background.setBounds(0, 0, getWidth(), getHeight());
		}
	}
}
