/*
 * Pairs an image file path with a lazily decoded, downsampled Bitmap that stays cached until the
 * path changes.
 */
package com.tortetec.youyoujourney.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * 选中的一张本地图片
 */
public class ImageItem implements Serializable {

    // 图片文件路径
    public String imagePath;
    // 解码后的图片，第一次 getBitmap 时生成
    private transient Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Drops the cached bitmap so the next getBitmap decodes the new file.
        this.bitmap = null;
    }

    /**
     * 按路径解码的图片（长边缩到 1000 像素以内），文件不存在或解码失败时为 null
     */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int sample = 1;
            // Doubles the sample until both sides fit: 3000x2000 goes through 1, 2 and 4 and
            // decodes at 750x500.
            while (options.outWidth / sample > 1000 || options.outHeight / sample > 1000) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
