/*
 * Draws a small white-on-red rounded label that can sit over a corner of another view. When a
 * target is given, init wraps it in a new FrameLayout placed where the target was and adds the
 * badge next to it, hidden. With no target, the badge shows at once. Showing builds the rounded
 * background on first use, places the badge by its position code through new FrameLayout params
 * and marks it shown. isShown reports that flag instead of the view hierarchy's visibility.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        // This path passes no target, so init calls show() immediately.
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dip, getResources().getDisplayMetrics());
    }

    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.tabIndex = tabIndex;
        position = 2;
        // Position 2 means top right; the margin and the side padding are both 5dp converted to
        // pixels for the current screen density.
        margin = dipToPx(5);
        color = Color.RED;
        setTypeface(Typeface.DEFAULT_BOLD);
        final int paddingPixels = dipToPx(5);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(Color.WHITE);
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);
        shown = false;
        if (null != this.target) {
            applyToTarget(this.target);
        } else {
            show();
        }
    }

    private void applyToTarget(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewParent viewParent = v.getParent();
        FrameLayout container = new FrameLayout(context);
        // For a TabWidget, the badge goes into the tab view at tabIndex, which becomes the new
        // target; that tab view must be a ViewGroup for the cast to hold.
        if (v instanceof TabWidget) {
            v = ((TabWidget) v).getChildTabViewAt(this.tabIndex);
            this.target = v;
            ((ViewGroup) v).addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            this.setVisibility(View.GONE);
            container.addView(this);
        } else {
            ViewGroup parent = (ViewGroup) viewParent;
            // The wrapper reuses the target's index and layout params, so siblings keep their
            // order and the wrapper takes the target's old size and place.
            int index = parent.indexOfChild(v);
            parent.removeView(v);
            parent.addView(container, index, lp);
            container.addView(v);
            this.setVisibility(View.GONE);
            container.addView(this);
            parent.invalidate();
        }
    }

    private void showWithAnimation(boolean anim, Animation animation) {
        // A background set from outside is kept; the rounded default is created once and reused on
        // later shows.
        if (null == this.getBackground()) {
            if (null == background) {
                background = createBackground();
            }
            setBackgroundDrawable(background);
        }
        updateLayoutParams();
        if (anim) {
            startAnimation(animation);
        }
        setVisibility(View.VISIBLE);
        shown = true;
    }

    private ShapeDrawable createBackground() {
        // All eight radii (x and y for each of the four corners) are 8dp, which rounds the ends of
        // a short label into a pill shape.
        int r = dipToPx(8);
        float[] outerR = new float[] { r, r, r, r, r, r, r, r };
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    private void updateLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (position) {
            // Codes: 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 right edge with
            // only a right margin; any other code keeps plain wrap-content params with no gravity
            // or margin.
            case 1:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(margin, margin, 0, 0);
                break;
            case 2:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, margin, margin, 0);
                break;
            case 3:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(margin, 0, 0, margin);
                break;
            case 4:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, margin, margin);
                break;
            case 5:
                lp.gravity = Gravity.RIGHT;
                lp.setMargins(0, 0, margin, 0);
                break;
            default:
                break;
        }
        setLayoutParams(lp);
    }

    public void show() {
        showWithAnimation(false, null);
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    private int position;
    private Context context;
    private int margin;
    private int color;
    private boolean shown;
    private ShapeDrawable background;
    private static Animation showAnimation;
    private static Animation hideAnimation;
    private View target;
    private int tabIndex;
}
