/*
 * Runs on the thread whose Looper it was built on. It shows a loaded bitmap only while the view's
 * tag still equals the result's URL, so a view since asked for another path keeps that newer
 * request.
 */
package com.tortetec.youyoujourney.uitls;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class BitmapHandler extends Handler {
    final ImageLoader mLoader;

    BitmapHandler(ImageLoader loader) {
        super();
        mLoader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageLoadResult loadResult = (ImageLoadResult) msg.obj;
        ImageView imageView = loadResult.view;
        Bitmap bitmap = loadResult.bitmap;
        String path = loadResult.url;
        if (imageView.getTag().toString().equals(path)) {
            imageView.setImageBitmap(bitmap);
        }

    }
}
