/*
 * Pager whose touch handling catches IllegalArgumentException from the base class, prints its
 * stack trace and reports the event as not handled, so such touches are dropped instead of ending
 * the screen with an exception.
 */
package com.tortetec.youyoujourney.images;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores IllegalArgumentException thrown during touch handling.
 */
public class ViewPagerFixed extends ViewPager{
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // false tells the parent the event was neither intercepted nor consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
