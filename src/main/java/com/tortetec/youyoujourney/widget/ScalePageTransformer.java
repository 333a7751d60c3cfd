/*
 * Scales and fades ViewPager pages by their offset from the current page. A page within one
 * position of centre shrinks to at least 0.85 and fades to at least 0.5 alpha, while a page
 * further out becomes fully transparent. Because the scale is max(0.85, 1 - |position|), every
 * page at |position| >= 0.15 sits at the minimum.
 */
package com.tortetec.youyoujourney.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * 最小缩放比例
     */
    private static final float MIN_SCALE = 0.85f;

    /**
     * 最小透明度
     */
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view .getWidth();
        int pageHeight = view.getHeight();
        // Pages beyond one position to the left are hidden.
        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // position逼近0，scaleFactor逐渐趋于1
            // position逼近1，scaleFactor逐渐逼近MIN_SCALE
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // 根据scaleFactor，对高度进行修正，目的是为了让缩放看起来像是在中心点进行的
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            // For example, at position -0.1 the scale is 0.9; with a 1000x1600 page, horzMargin is
            // 50 and vertMargin is 80.
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) { // [-1,0)
                // Pages to the left shift right; in the example above, 50 - 40 gives a
                // translationX of 10.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else { // [0,1]
                // Pages to the right shift left by the same formula with the signs flipped.
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);// 设置水平方向上的缩放比例
            // Scaling keeps the view's default pivot; only the translation above moves the page.
            view.setScaleY(scaleFactor);// 设置垂直方向上的缩放比例

            // Fade the page relative to its size.
            // 随着缩放，透明度也发生相应的修改
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // Pages beyond one position to the right are hidden.
            view.setAlpha(0);
        }
    }
}
