/*
 * A ViewPager that can relayout when its adapter data changes, and that accepts a
 * PageChangeListener, bridged into the support library's listener list through a forwarding
 * wrapper.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 大图浏览用的 ViewPager，页面切换通过 {@link PageChangeListener} 回调。
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 适配器数据变化后重新布局页面
     */
    void dataSetChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * Each non-null call adds another wrapper instead of replacing the previous one, so earlier
     * listeners keep receiving events. Passing null clears every page-change listener on the
     * pager, including any added elsewhere.
     */
    public void setOnPageChangeListener(final PageChangeListener listener) {
        if (listener == null) {
            clearOnPageChangeListeners();
            return;
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }
}
