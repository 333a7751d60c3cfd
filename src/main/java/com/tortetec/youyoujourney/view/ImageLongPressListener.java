/*
 * A long press on an image toggles delete mode in MultipleImageLayout.
 */
package com.tortetec.youyoujourney.view;

import android.view.View;

class ImageLongPressListener implements View.OnLongClickListener {

	final MultipleImageLayout layout;

	ImageLongPressListener(MultipleImageLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onLongClick(View view) {

		layout.toggleDeleteMode();

		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
