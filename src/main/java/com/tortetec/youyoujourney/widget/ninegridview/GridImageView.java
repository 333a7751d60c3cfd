/*
 * An ImageView that darkens its drawable while pressed and drops its drawable when detached. On
 * touch down, mutate() is called before a gray MULTIPLY filter is applied, so the tint does not
 * reach other drawables sharing the same state. Up or cancel clears the filter. Every event is
 * then passed on to ImageView, so clicks still work.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GridImageView extends ImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the view shows nothing until an image is set again.
        this.setImageDrawable(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = this.getDrawable();
                if (drawable != null) {
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Drawable drawable = this.getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            }
        }

        return super.onTouchEvent(event);
    }
}
