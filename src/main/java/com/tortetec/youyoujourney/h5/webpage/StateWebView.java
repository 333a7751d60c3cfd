/*
 * A WebView that reports two things to optional listeners: scroll movement, forwarded from
 * onScrollChanged as both a delta and the new position, and the first draw that finds loaded
 * content. Each listener is held in one field and replaced by its setter, and setting null turns
 * it off.
 */
package com.tortetec.youyoujourney.h5.webpage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class StateWebView extends WebView {
    private boolean isRendered = false;
    private OnShowStateChangeCallback mOnShowStateChangeCallback;

    public StateWebView(Context context) {
        super(context);
    }

    public StateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until content height is above zero, every draw notifies the show listener, including the
        // draw that flips isRendered. After that no further notice is sent, and the flag is never
        // reset.
        if (!isRendered) {
            isRendered = getContentHeight() > 0;
            if (mOnShowStateChangeCallback != null) {
                mOnShowStateChangeCallback.onShowFinish();
            }
        }
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedCallback != null) {
            // Delta is new minus old, so scrolling from t=250 to t=300 gives dyDelta 50; onScroll
            // then receives the absolute l and t, not a distance.
            mOnScrollChangedCallback.onScrollDelta(l - oldl,t-oldt);
            mOnScrollChangedCallback.onScroll(l,t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public void setOnShowStateChangeCallback(OnShowStateChangeCallback onShowStateChangeCallback) {
        mOnShowStateChangeCallback = onShowStateChangeCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);

        void onScrollDelta(int dxDelta, int dyDelta);
    }

    public interface OnShowStateChangeCallback {
        void onShowFinish();
    }
}
