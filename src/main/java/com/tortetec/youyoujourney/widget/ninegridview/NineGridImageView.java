/*
 * Arranges ImageView children in a grid of equal squares and asks imageLoader to fill each one
 * with its item. onMeasure computes the square side imageSize from the inner width, the column
 * count and the gap. onLayout then places the child for item i at row i / columns, column i %
 * columns using that size. A single item can use the configured singleImageSize instead, capped at
 * the inner width.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int defaultGap = AppUtils.dpToPx(5);

    private List<T> items;
    private int gap;
    private int singleImageSize;
    private NineGridImageLoader<T> imageLoader;
    private List<ImageView> imageViews = new ArrayList<>();
    private int imageSize;
    private int maxCount;
    private int columns;
    private int rows;
    private int displayMode;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is singleImageSize (-1 when absent turns off the single-item size), 1
        // is the gap, 2 is maxCount with a default of 9, and 3 is displayMode.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        gap = (int) type.getDimension(1, 0);
        singleImageSize = type.getDimensionPixelSize(0, -1);
        displayMode = type.getInt(3, 0);
        maxCount = type.getInt(2, 9);
        type.recycle();
    }

    private void layoutChildren() {
        if (items != null) {
            int itemCount = items.size();
            // Child i is cast to ImageView, so there must be at least as many ImageView children
            // as items. Images are loaded again on every layout pass.
            for (int i = 0; i < itemCount; i++) {
                ImageView iv = (ImageView) getChildAt(i);

                if (imageLoader != null) {
                    imageLoader.loadImage(getContext(), iv, items.get(i));
                }
                // Worked example: with 3 columns, i = 5 gives row 1, column 2. With imageSize 100
                // and gap 10 the child starts 220 pixels right of and 110 below the padding
                // origin.
                int row = i / columns;
                int col = i % columns;
                int left = getPaddingLeft() + col * (imageSize + gap);
                int top = getPaddingTop() + row * (imageSize + gap);
                int right = left + imageSize;
                int bottom = top + imageSize;
                iv.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth=width-getPaddingLeft()-getPaddingRight();
        // With no items the view is a square as wide as the width spec.
        if (items == null || items.size() <= 0) {
            setMeasuredDimension(width, width);
        } else {
            if (items.size() == 1 && singleImageSize != -1) {
                // Worked example: singleImageSize 400 with an inner width of 300 gives 300.
                imageSize = singleImageSize > availableWidth ? availableWidth : singleImageSize;
            } else {
                this.imageViews.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Worked example: inner width 320, gap 10 and 3 columns give (320-20)/3 = 100.
                imageSize = (availableWidth - gap * (columns - 1)) / columns;
            }
            // The width stays the spec size. The height is rows squares plus the gaps between them
            // and the vertical padding.
            setMeasuredDimension(width, imageSize * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom());
        }


    }


}
