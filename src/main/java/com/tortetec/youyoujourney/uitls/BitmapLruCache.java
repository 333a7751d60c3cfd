/*
 * An LruCache whose maxSize is counted in bytes, because sizeOf reports each bitmap's pixel
 * memory.
 */
package com.tortetec.youyoujourney.uitls;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * ImageLoader 的内存缓存，按图片占用的字节数计算大小。
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageLoader loader;

    BitmapLruCache(ImageLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows. For example, a 100×50 ARGB_8888 bitmap has 400 bytes per row,
        // giving 400 × 50 = 20000.
        return value.getRowBytes() * value.getHeight();
    }
}
