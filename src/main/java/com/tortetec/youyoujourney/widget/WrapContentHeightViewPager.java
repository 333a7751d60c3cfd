/*
 * ViewPager that tells its parent when it may take over a touch gesture. On ACTION_DOWN the parent
 * is blocked and the start point is stored. On each move the parent is let back in for mostly
 * vertical drags, and for horizontal drags past the first or last page. Every event then goes on
 * to the normal ViewPager dispatch.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WrapContentHeightViewPager extends ViewPager {

    private int downX,downY;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);

                downX = (int)event.getX();
                downY = (int)event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int)event.getX();
                int endY = (int)event.getY();
                // Vertical wins only when its travel is strictly larger, so equal travel goes to
                // the horizontal checks. No movement at all matches none of them and leaves the
                // earlier request in place.
                if(Math.abs(endX - downX) < Math.abs(endY - downY)){

                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                if((endX - downX > 0) && (this.getCurrentItem() == 0 )){
                    //在首页，并且是向右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else if ((endX - downX > 0) && (this.getCurrentItem() > 0 )){
                    //不在首页，是向右滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else if ((endX - downX < 0) && (this.getCurrentItem() == getAdapter().getCount() - 1)){
                    //末页，是向左滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else if ((endX - downX < 0) && (this.getCurrentItem() < getAdapter().getCount() - 1)){
                    //不是末页，是向左滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

    }
}
