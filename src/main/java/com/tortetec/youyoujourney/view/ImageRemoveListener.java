/*
 * Click handler bound to one image; a click notifies the layout that this image was deleted.
 */
package com.tortetec.youyoujourney.view;

import android.view.View;

class ImageRemoveListener implements View.OnClickListener {

	final MultipleImageLayout layout;
	final MyImageView image;

	ImageRemoveListener(MultipleImageLayout layout, MyImageView image) {
		this.layout = layout;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		layout.notifyImageDeleted(image);
	}

}
