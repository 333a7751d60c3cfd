/*
 * Turns rounded-background settings from RoundTextView attributes into a StateListDrawable for a
 * host view with pressed and unpressed entries, and for a TextView also a pressed text color. The
 * constructor only loads attributes, and nothing is drawn until refresh runs, either directly or
 * through setBackgroundColor or setCornerRadius. Integer.MAX_VALUE marks a pressed color as unset;
 * an unset pressed color falls back to the normal one, and when both pressed background and
 * pressed stroke are unset, no pressed entry is added.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class RoundViewDelegate {

    /**
     * The two drawables are reused and changed in place on every refresh.
     */
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressedDrawable = new GradientDrawable();

    private int backgroundColor;
    private int pressedBackgroundColor;
    /**
     * Pixel value; it is used only when no per-corner radius is positive.
     */
    private int cornerRadius;

    /**
     * When any of the four per-corner radii is positive, they replace cornerRadius entirely.
     */
    private int topLeftRadius;
    private int topRightRadius;

    private int bottomLeftRadius;
    private int bottomRightRadius;

    private int strokeWidth;
    private int strokeColor;
    private int pressedStrokeColor;
    private int pressedTextColor;
    private boolean clipBackground;

    /**
     * Holds x and y radius pairs in GradientDrawable order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private float[] cornerRadii = new float[8];

    private View view;
    private Context context;

    private boolean radiusHalfHeight;
    private boolean selected;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // The raw indices below must match the attribute positions in R.styleable.RoundTextView;
        // reordering that styleable would silently read the wrong values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);

        backgroundColor = typedArray.getColor(0, 0x00000000);
        // Integer.MAX_VALUE serves as the unset default, so a real color equal to 0x7FFFFFFF is
        // treated as unset.
        pressedBackgroundColor = typedArray.getColor(1, Integer.MAX_VALUE);
        cornerRadius = typedArray.getDimensionPixelSize(2, 0);

        strokeWidth = typedArray.getDimensionPixelSize(12, 0);
        strokeColor = typedArray.getColor(10, 0x00000000);
        pressedStrokeColor = typedArray.getColor(11, Integer.MAX_VALUE);
        pressedTextColor = typedArray.getColor(13, Integer.MAX_VALUE);

        radiusHalfHeight = typedArray.getBoolean(7, false);
        selected = typedArray.getBoolean(9, false);


        topLeftRadius = typedArray.getDimensionPixelSize(5, 0);
        topRightRadius = typedArray.getDimensionPixelSize(6, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(3, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(4, 0);

        // Read with a default of true; refresh does not use it.
        clipBackground = typedArray.getBoolean(8, true);

        // The TypedArray has to be recycled once all values are read.
        typedArray.recycle();

    }

    /**
     * Sets the fill, corners and stroke of one state's drawable. For example, topLeft 8 with the
     * other corners at 0 gives radii {8,8,0,0,0,0,0,0}, so only the top-left corner is rounded and
     * cornerRadius is ignored.
     */
    private void applyDrawable(GradientDrawable drawable, int backgroundColor, int strokeColor) {
        drawable.setColor(backgroundColor);
        if (topLeftRadius <= 0 && topRightRadius <= 0 && bottomRightRadius <= 0 && bottomLeftRadius <= 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;

            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;

            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;

            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;

            drawable.setCornerRadii(cornerRadii);
        }
        drawable.setStroke(strokeWidth, strokeColor);
    }


    /**
     * Rounds to the nearest pixel: at density 1.5, 5dp gives 7.5 + 0.5 = 8.0, so 8 px; at density
     * 2.0, 10dp gives 20.5, truncated to 20.
     */
    protected int dp2px(float f) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        refresh();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    /**
     * The value is taken in dp and stored in px; it shows only while all per-corner radii are at
     * most 0.
     */
    public void setCornerRadius(int dpVal) {
        this.cornerRadius = dp2px(dpVal);
        refresh();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Rebuilds the view's background and pressed text color from the current values.
     */
    public void refresh() {

        // A new state list is built each time and wraps the same two reused drawables.
        StateListDrawable bg = new StateListDrawable();
        applyDrawable(normalDrawable, backgroundColor, strokeColor);
        // The normal drawable matches any state that is not pressed.
        bg.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        // The pressed drawable uses each pressed color if it is set and the normal color
        // otherwise; the entry is added only when at least one of the two is set.
        if (pressedBackgroundColor != Integer.MAX_VALUE || pressedStrokeColor!= Integer.MAX_VALUE) {
            applyDrawable(pressedDrawable, pressedBackgroundColor != Integer.MAX_VALUE ? pressedBackgroundColor : backgroundColor,
                    pressedStrokeColor != Integer.MAX_VALUE ? pressedStrokeColor : strokeColor);
            bg.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }

        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(bg);
        } else {
            view.setBackgroundDrawable(bg);
        }

        //set text color
        if (view instanceof TextView) {
            // The current default text color becomes the unpressed color, so repeated refreshes
            // keep the unpressed color and swap in pressedTextColor only while pressed.
            if (pressedTextColor != Integer.MAX_VALUE) {
                ColorStateList oldColor = ((TextView) view).getTextColors();
                ColorStateList textColor;
                textColor = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed},
                                new int[]{android.R.attr.state_pressed}},
                        new int[]{oldColor.getDefaultColor(), pressedTextColor});
                ((TextView) view).setTextColor(textColor);
            }

        }
    }


}
