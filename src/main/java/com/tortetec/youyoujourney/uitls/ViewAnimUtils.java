/*
 * Runs the view animations used around the app: a slide back into place, a press-and-release
 * scale, an alpha fade that also sets visibility, and height changes through layout params. The
 * height methods build an integer ValueAnimator and attach one of the package's height listeners,
 * which rewrite the view's layout-params height every frame. The caller's optional
 * AnimatorListener goes on the animator or the set, so it learns when the change finishes.
 * pressScale and fadeViewWithDuration leave their end-of-animation work to PressScaleListener and
 * VisibilityAnimListener.
 */
package com.tortetec.youyoujourney.uitls;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimUtils {
    public static void showWithDelay(View view) {
        // Moves the view from any Y offset back to its laid-out position, starting after 150 ms
        // and taking 300 ms.
        ViewCompat.animate(view).translationY(0.0F).setStartDelay(150L).setDuration(300L).start();
    }

    public static void pressScale(View view, ViewPropertyAnimatorListener listener) {
        // Shrinks the view to 90 % in 70 ms; PressScaleListener then restores full size in another
        // 70 ms, so the whole press takes about 140 ms.
        ViewCompat.animate(view).scaleX(0.9F).scaleY(0.9F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(70L).setListener(new PressScaleListener(listener)).start();
    }

    public static void fadeView(View view, boolean show) {
        fadeViewWithDuration(view, show, 2500);
    }

    /**
     * With show true, alpha runs 0 to 1 and the view ends VISIBLE. With false, alpha runs
     * 1 to 0 and the view ends GONE.
     */
    public static void fadeViewWithDuration(View view, boolean show, int duration) {
        // The fade starts from fully transparent or fully opaque, whatever the view's current
        // alpha is.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F});
        alphaAnimator.setDuration(duration);
        alphaAnimator.addListener(new VisibilityAnimListener(view, show));
        alphaAnimator.start();
    }

    /**
     * The view must already have layout params, because their height is rewritten in place on
     * every frame. True animates fromHeight to toHeight; false runs the reverse.
     */
    public static void animateHeightRange(View view, boolean show, int fromHeight, int toHeight, Animator.AnimatorListener listener) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // E.g. with 100 and 300, true animates 100 to 300 and false animates 300 to 100, both over
        // 500 ms.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{show ? fromHeight : toHeight, show ? toHeight : fromHeight});
        heightAnimator.addUpdateListener(new HeightUpdateListener(layoutParams, view));
        if (listener != null) {
            heightAnimator.addListener(listener);
        }
        heightAnimator.setDuration(500L);
        heightAnimator.start();
    }

    public static void animateHeightFromZero(View view, boolean show, int height, Animator.AnimatorListener listener) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With a height of 200, true grows 0 to 200 and false shrinks 200 to 0. Visibility is left
        // as it is, so a view shrunk to 0 stays in the layout at zero height.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{show ? 0 : height, show ? height : 0});
        heightAnimator.addUpdateListener(new HeightAnimListener(layoutParams, view));
        if (listener != null) {
            heightAnimator.addListener(listener);
        }
        heightAnimator.setDuration(500L);
        heightAnimator.start();
    }

    public static void animateHeightWithFade(View view, boolean show, int height, Animator.AnimatorListener listener) {
        ValueAnimator heightAnimator;
        ObjectAnimator alphaAnimator;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (show) {
            heightAnimator = ValueAnimator.ofInt(new int[]{0, height});
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        } else {
            heightAnimator = ValueAnimator.ofInt(new int[]{height, 0});
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
        }
        // The listener holds heightAnimator itself and reads its value on every frame.
        heightAnimator.addUpdateListener(new AnimatedHeightListener(layoutParams, heightAnimator, view));
        AnimatorSet animatorSet = new AnimatorSet();
        // The set's 500 ms applies to both child animators, so height and alpha finish together,
        // and the caller's listener on the set is notified once for both.
        animatorSet.setDuration(500L);
        animatorSet.playTogether(new Animator[]{heightAnimator, alphaAnimator});
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
