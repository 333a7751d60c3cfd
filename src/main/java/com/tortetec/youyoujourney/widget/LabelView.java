package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 产品图片上的角标文字
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
