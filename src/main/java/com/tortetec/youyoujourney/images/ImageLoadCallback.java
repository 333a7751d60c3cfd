/*
 * Notifies the caller when a background decode ends; bitmap may be null if decoding failed.
 */
package com.tortetec.youyoujourney.images;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载完成的回调，filePath 为原图路径
 */
public interface ImageLoadCallback {

    void onLoaded(ImageView imageView, Bitmap bitmap, String filePath);
}
