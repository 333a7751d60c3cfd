/*
 * A TextView that shrinks its font so the whole text fits its padded width. Whenever the size or
 * the text changes, resizeText measures the text at the size captured at construction. It lowers
 * that size one pixel at a time until the text fits or the 1px floor is reached, then applies the
 * result in pixels.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.tortetec.youyoujourney.uitls.AppLog;

/**
 * 可以自动变换文字大小的textview 来适应宽度
 * 
 */
public class AutoTextSizeTextView extends TextView {
	private static final String TAG = AutoTextSizeTextView.class.getSimpleName();

	private float originalTextSize;
	private float minTextSize;
	private int maxWidth;

	public AutoTextSizeTextView(Context context) {
		this(context, null);
	}

	public AutoTextSizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoTextSizeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initTextSizes();
	}

	private void initTextSizes() {
		// Captured once, in pixels, before any shrinking. Every resize starts again from this
		// value, so the text grows back when it becomes shorter.
		originalTextSize = getTextSize();
		minTextSize = 1;
	}

	// 缩小字体以适应宽度
	private void resizeText(CharSequence text) {
		String content = text.toString();
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// maxWidth stays 0 until onSizeChanged runs, so text set before layout is not resized yet.
		if (maxWidth <= 0) {
			return;
		}
		TextPaint testPaint = new TextPaint(getPaint());
		testPaint.setTextSize(originalTextSize);
		float ts = originalTextSize;
		float contentWidth = testPaint.measureText(content);

		// For example, with an original size of 40px, text measuring 300px and maxWidth 200, the
		// loop drops a pixel per pass until the measured width is 200 or less.
		while (ts > minTextSize && contentWidth > maxWidth) {
			ts--;
			testPaint.setTextSize(ts);
			contentWidth = testPaint.measureText(content);
			AppLog.debug("the ts is : " + ts);
		}
		// COMPLEX_UNIT_PX is required because ts is in pixels; the plain setTextSize(float) would
		// read it as sp.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		resizeText(getText());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		resizeText(getText());
	}
}
