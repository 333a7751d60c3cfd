/*
 * A ListView that adds no behavior; both constructors pass straight to ListView, the two-argument
 * one with style 0.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BestListView extends ListView {
    public BestListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
