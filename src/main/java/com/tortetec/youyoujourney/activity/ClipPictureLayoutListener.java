/*
 * Waits for the first layout pass, then sets up the clip box from the image view's resulting top.
 */
package com.tortetec.youyoujourney.activity;

import android.view.ViewTreeObserver;

/**
 * 布局完成后，按图片的显示位置初始化裁剪框
 *
 * @see ClipPictureActivity#initClipView(int)
 */
class ClipPictureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ClipPictureActivity activity;

	ClipPictureLayoutListener(ClipPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		// Removed first so later layout passes don't set up the clip box again.
		activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.initClipView(activity.imageView.getTop());
	}
}
