/*
 * A ViewGroup whose onLayout is empty, so its own layout pass positions no children. Measuring
 * uses the default ViewGroup behavior.
 */
package com.tortetec.youyoujourney.widget.freestyleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NoFocusLayout extends ViewGroup {

    public NoFocusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFocusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

}
