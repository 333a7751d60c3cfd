/*
 * Carries a decoded bitmap together with its target ImageView and URL from an ImageLoadTask to the
 * ImageLoader's UI handler.
 */
package com.tortetec.youyoujourney.uitls;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageLoadResult {
    Bitmap bitmap;
    ImageView view;
    String url;
    final ImageLoader loader;

    ImageLoadResult(ImageLoader imageLoader) {
        this.loader = imageLoader;
    }
}
