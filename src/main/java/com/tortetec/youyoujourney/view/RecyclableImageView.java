/*
 * An ImageView that can add a press effect by putting an ImageTouchListener on itself.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecyclableImageView extends ImageView {

	public RecyclableImageView(Context context) {
		this(context, null);
	}

	public RecyclableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecyclableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPressEffectEnabled(boolean enabled) {
		// This only attaches a listener. Passing false leaves any listener already set in place.
		if (enabled) {
			setOnTouchListener(new ImageTouchListener(this));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
