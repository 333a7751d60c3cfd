/*
 * Shows a rating as a horizontal row of five 12dp star images, each filled, half or empty.
 * setRating snaps an incoming value onto a half-step grid, stores it and calls updateStars.
 * updateStars discards the existing children and rebuilds all five stars from the stored value.
 * The constructors call updateStars once, so the widget shows the default rating before any value
 * arrives. Only 0 and the exact half values 0.5 to 4.5 have their own branch; every other value,
 * including whole numbers, uses the fill-up-to-rating loop.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

public class CustomRatingbar extends LinearLayout {

    /**
     * Kept so updateStars can create ImageViews on rebuilds that happen long after construction.
     */
    private Context context;
    /**
     * Starts at 3, so a freshly inflated bar shows three filled stars. After setRating it holds a
     * half-step value from 0 to 5, or the unchanged input when that input matched none of
     * setRating's ranges.
     */
    private double rating = 3;

    public CustomRatingbar(Context context) {
        this(context, null);
    }

    public CustomRatingbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attrs are only passed to the superclass; no rating is read from XML, so the first draw
        // uses the default field value.
        updateStars();
    }

    /**
     * Removing all children first makes repeated calls replace the row instead of appending to it.
     * Each star gets its own 12dp square LayoutParams with a small left margin and a 2-pixel top
     * margin. The half-step branches compare with ==, so only exact values reach them.
     */
    public void updateStars() {
        setOrientation(HORIZONTAL);
        removeAllViews();
        if (rating == 0) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(R.drawable.text_item_star_normal);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else if (rating == 0.5) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i == 1) {
                    image.setImageResource(R.drawable.text_item_star_half);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else if (rating == 1.5) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i < 2) {
                    image.setImageResource(R.drawable.text_item_star_fill);
                } else if (i == 2) {
                    image.setImageResource(R.drawable.text_item_star_half);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else if (rating == 2.5) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i < 3) {
                    image.setImageResource(R.drawable.text_item_star_fill);
                } else if (i == 3) {
                    image.setImageResource(R.drawable.text_item_star_half);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else if (rating == 3.5) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i < 4) {
                    image.setImageResource(R.drawable.text_item_star_fill);
                } else if (i == 4) {
                    image.setImageResource(R.drawable.text_item_star_half);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else if (rating == 4.5) {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i < 5) {
                    image.setImageResource(R.drawable.text_item_star_fill);
                } else if (i == 5) {
                    image.setImageResource(R.drawable.text_item_star_half);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        } else {
            for (int i = 1; i <= 5; i++) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i <= rating) {
                    image.setImageResource(R.drawable.text_item_star_fill);
                } else {
                    image.setImageResource(R.drawable.text_item_star_normal);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(12), AppUtils.dpToPx(12));
                lp.setMargins(AppUtils.pxToDp(5), 2, 0, 0);
                addView(image, lp);
            }
        }
    }

    /**
     * Snaps down to the half-step below the input: values in (n, n+0.5) become n and values in
     * [n+0.5, n+1) become n+0.5. For example, 3.7 becomes 3.5, 3.2 becomes 3 and 0.3 becomes 0;
     * anything above 5 becomes 5. Exact whole numbers, zero and negatives fall through to the
     * final else unchanged.
     */
    public void setRating(double rating) {
        if (rating > 0 && rating < 0.5) {
            this.rating = 0;
        } else if (rating >= 0.5 && rating < 1) {
            this.rating = 0.5;
        } else if (rating > 1 && rating < 1.5) {
            this.rating = 1;
        } else if (rating >= 1.5 && rating < 2) {
            this.rating = 1.5;
        } else if (rating > 2 && rating < 2.5) {
            this.rating = 2;
        } else if (rating >= 2.5 && rating < 3) {
            this.rating = 2.5;
        } else if (rating > 3 && rating < 3.5) {
            this.rating = 3;
        } else if (rating >= 3.5 && rating < 4) {
            this.rating = 3.5;
        } else if (rating > 4 && rating < 4.5) {
            this.rating = 4;
        } else if (rating >= 4.5 && rating < 5) {
            this.rating = 4.5;
        } else if (rating > 5) {
            this.rating = 5.0;
        } else {
            this.rating = rating;
        }

        // Rebuilds on every call, even when the snapped value equals the current one.
        updateStars();
    }
}
