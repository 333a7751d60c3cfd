/*
 * Hook that NineGridImageView calls during layout to load one item of type T into a cell's
 * ImageView.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

public abstract class NineGridImageLoader<T> {
    abstract protected void loadImage(Context context, ImageView imageView, T image);
}
