/*
 * Fits the source bitmap to the clip box once the clip view calls onClip: it is scaled so its
 * shorter side matches the inner box, then moved so its center sits on the box center, all through
 * the image matrix.
 */
package com.tortetec.youyoujourney.activity;

import android.widget.ImageView;

import com.tortetec.youyoujourney.widget.ClipListener;

/**
 * 重置裁剪框，并更新Bitmap位置和大小
 *
 */
class ClipPictureCropCallback implements ClipListener {
	final ClipPictureActivity activity;

	ClipPictureCropCallback(ClipPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClip() {
		activity.clipView.clearClipListener();
		int height = activity.clipView.getInnerHeight();
		int width = activity.clipView.getInnerWidth();
		int left = activity.clipView.getOuterLeft();
		int top = activity.clipView.getOuterTop();
		int leftOffset = left + width / 2;
		int topOffset = top + height / 2;
		int bitmapWidth = activity.sourceBitmap.getWidth();
		int bitmapHeight = activity.sourceBitmap.getHeight();
		// Landscape bitmaps scale by height and others by width; e.g. a 600x600 box and a 1200x800
		// bitmap give 600/800 = 0.75, which is a 900x600 image.
		float scale = width * 1.0f / bitmapWidth;
		if (bitmapWidth > bitmapHeight) {
			scale = height * 1.0f / bitmapHeight;
		}
		float scaleLeft = bitmapWidth * scale / 2;
		float scaleTop = activity.clipView.getTopOffset() + bitmapHeight * scale / 2;
		activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
		// postScale and postTranslate stack on what imageMatrix already holds, so the scale is
		// applied before the move.
		activity.imageMatrix.postScale(scale, scale);
		activity.imageMatrix.postTranslate(leftOffset - scaleLeft, topOffset - scaleTop);
		activity.imageView.setImageMatrix(activity.imageMatrix);
		activity.imageView.setImageBitmap(activity.sourceBitmap);
	}
}
