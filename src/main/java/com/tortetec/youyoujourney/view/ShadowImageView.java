/*
 * ImageView that dims its drawable while pressed and restores it on release or cancel, keeping
 * normal touch handling.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ShadowImageView extends ImageView {

	public ShadowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Drawable d = getDrawable();
			if (d != null) {
				// A gray multiply filter darkens the drawable. It is skipped when no drawable is
				// set.
				d.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				ViewCompat.postInvalidateOnAnimation(this);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			Drawable d1 = getDrawable();
			if (d1 != null) {
				// Cancel takes the same path, so an interrupted press does not leave the image
				// dim.
				d1.clearColorFilter();
				ViewCompat.postInvalidateOnAnimation(this);
			}
			break;
		default:
			break;
		}
		// Delegating to super keeps click and long-click behaviour; the filter is purely visual.
		return super.onTouchEvent(event);
	}

}
