/*
 * Handles taps on the popup's message view: it disables the view so repeat taps do nothing, then
 * starts saving the image.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;

class BigImageClickListener implements View.OnClickListener{
	
	final ShowBigImageActivity activity;
	BigImageClickListener(ShowBigImageActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// 谨防重复点击
		 activity.popup.messageView.setEnabled(false);
		 activity.saveImage();
	}
}
