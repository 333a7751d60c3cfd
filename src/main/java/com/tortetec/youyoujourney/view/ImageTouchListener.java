/*
 * Darkens a RecyclableImageView's drawable while it is pressed and restores it on release.
 */
package com.tortetec.youyoujourney.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

	final RecyclableImageView image;

	ImageTouchListener(RecyclableImageView image) {
		this.image = image;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Drawable d = image.getDrawable();
			if (d != null) {
				// A gray multiply filter dims every pixel to show the pressed state. It is skipped
				// when no drawable is set.
				d.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				// Schedules the redraw for the next animation frame so the filter change becomes
				// visible.
				ViewCompat.postInvalidateOnAnimation(image);
			}
			break;
		// Cancel shares the release path, so a gesture taken by a scrolling parent does not leave
		// the image dark.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			Drawable d1 = image.getDrawable();
			if (d1 != null) {
				d1.setColorFilter(0, PorterDuff.Mode.MULTIPLY);
				d1.clearColorFilter();
				ViewCompat.postInvalidateOnAnimation(image);
			}
			break;
		default:
			break;
		}

		// Returning false leaves the event unconsumed, so click and long-press handling still run.
		return false;
	}

}
