/*
 * Click handler bound to one image; a click removes that image from its MultipleImageLayout.
 */
package com.tortetec.youyoujourney.view;

import android.view.View;

class ImagePreviewListener implements View.OnClickListener {

	final MultipleImageLayout layout;
	final MyImageView image;

	ImagePreviewListener(MultipleImageLayout layout, MyImageView image) {
		this.layout = layout;
		this.image = image;
	}

	@Override
	public void onClick(View v) {

		layout.removeImage(image);

	}

}
