/*
 * Adds no behaviour: orientation, thickness and colour go straight to ColorDividerItemDecoration's
 * four-argument constructor.
 */
package com.tortetec.youyoujourney.widget.recyleview;

import android.content.Context;

/**
 * 给定粗细与颜色的分割线，画法同 ColorDividerItemDecoration。orientation：1 竖直列表，0 水平列表。
 */
public class DrawableDividerItemDecoration extends ColorDividerItemDecoration {

    public DrawableDividerItemDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
