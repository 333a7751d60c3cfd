/*
 * Holds the width and height an ImageLoader computes for decoding into a view.
 */
package com.tortetec.youyoujourney.uitls;

class ImageSize {
    int width;
    int height;
    final ImageLoader loader;

    ImageSize(ImageLoader imageLoader) {
        this.loader = imageLoader;
    }
}
