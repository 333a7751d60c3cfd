package com.tortetec.youyoujourney.domain;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * ImageGetter，所有图片返回透明占位
 */
public class MyImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        // 00000000 is an octal literal equal to 0, which gives a fully transparent color.
        return new ColorDrawable(00000000);
    }
}
