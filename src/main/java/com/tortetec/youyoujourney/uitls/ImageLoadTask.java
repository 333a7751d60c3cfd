/*
 * Loads one image on a worker thread. It sizes the decode to the target view, stores the bitmap in
 * the loader's memory cache, and posts an ImageLoadResult to the loader's UI handler.
 */
package com.tortetec.youyoujourney.uitls;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    final ImageLoader loader;
    final ImageView view;
    final String url;

    ImageLoadTask(ImageLoader imageLoader, ImageView imageView, String string) {
        this.loader = imageLoader;
        this.view = imageView;
        this.url = string;
    }

    @Override
    public void run() {
        ImageSize imageSize = this.loader.getImageViewSize(this.view);
        Bitmap bitmap = this.loader.decodeSampledBitmap(this.url, imageSize.width, imageSize.height);
        this.loader.addBitmapToMemory(this.url, bitmap);
        ImageLoadResult imageLoadResult = new ImageLoadResult(this.loader);
        // Read back from the cache rather than taken from the local variable, so the posted bitmap
        // is whatever the cache holds for this URL.
        imageLoadResult.bitmap = this.loader.getBitmapFromMemory(this.url);
        imageLoadResult.view = this.view;
        imageLoadResult.url = this.url;
        Message message = Message.obtain();
        message.obj = imageLoadResult;
        this.loader.mUIHandler.sendMessage(message);
        // Releases one permit of the loader's semaphore, only after the result message has been
        // sent.
        this.loader.mPoolThreadSemaphore.release();
    }
}
