/*
 * Runs one image decode off the main thread for a given ImageView and stores the result in the
 * shared BitmapCache under actualPath. It then posts back through the cache's handler to run the
 * callback and set the image.
 */
package com.tortetec.youyoujourney.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 后台解码图片：有缩略图先读缩略图，读不到或没有缩略图时按采样率解码原图；
 * 解码结果放入缓存，再回到主线程显示并回调
 */
class ImageLoadThread extends Thread {

    final BitmapCache cache;
    final boolean needRescale;
    final String thumbnailPath;
    final String filePath;
    /**
     * actualPath is the cache key; filePath is the value handed to the callback.
     */
    final String actualPath;
    final ImageLoadCallback callback;
    final ImageView imageView;

    ImageLoadThread(BitmapCache cache, boolean needRescale, String thumbnailPath, String filePath,
                    String actualPath, ImageLoadCallback callback, ImageView imageView) {
        this.cache = cache;
        this.needRescale = needRescale;
        this.thumbnailPath = thumbnailPath;
        this.filePath = filePath;
        this.actualPath = actualPath;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            if (needRescale) {
                bitmap = BitmapFactory.decodeFile(thumbnailPath);
                if (bitmap == null && !TextUtils.isEmpty(filePath)) {
                    bitmap = cache.decodeSampledBitmap(filePath);
                }
            } else {
                bitmap = cache.decodeSampledBitmap(filePath);
            }
        } catch (Exception e) {
            // Any decode exception leaves bitmap null, which is still passed to putCache and
            // delivered.
            e.printStackTrace();
        }
        cache.putCache(actualPath, bitmap);
        final Bitmap result = bitmap;
        cache.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoaded(imageView, result, filePath);
                }
                // Set after the callback returns, so this bitmap, even null, is what the view ends
                // up showing.
                imageView.setImageBitmap(result);
            }
        });
    }
}
