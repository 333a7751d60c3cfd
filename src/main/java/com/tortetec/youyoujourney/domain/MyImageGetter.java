/*
 * Gives Html a transparent drawable for every image and ignores the source. The drawable's bounds
 * are never set, so each image takes up no visible space.
 */
package com.tortetec.youyoujourney.domain;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * ImageGetter，所有图片返回透明占位
 */
public class MyImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
