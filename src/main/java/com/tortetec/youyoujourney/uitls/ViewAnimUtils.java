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

/**
 * Stateless animation helpers. Durations are in milliseconds and heights are in pixels.
 */
public class ViewAnimUtils {
    /**
     * Moves a view back to translationY 0 after a 150 ms delay, over 300 ms. It only shows an
     * effect if the view was offset first.
     */
    public static void showWithDelay(View paramView) {
        ViewCompat.animate(paramView).translationY(0.0F).setStartDelay(150L).setDuration(300L).start();
    }

    /**
     * Shrinks the view to 90% over 70 ms. PressScaleListener then restores it, and the caller's
     * listener is attached only to that second step.
     */
    public static void pressScale(View paramView, ViewPropertyAnimatorListener paramViewPropertyAnimatorListener) {
        ViewCompat.animate(paramView).scaleX(0.9F).scaleY(0.9F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(70L).setListener(new PressScaleListener(paramViewPropertyAnimatorListener)).start();
    }

    public static void fadeView(View paramView, boolean paramBoolean) {
        fadeViewWithDuration(paramView, paramBoolean, 2500);
    }

    /**
     * With paramBoolean true, alpha runs 0 to 1 and the view ends VISIBLE. With false, alpha runs
     * 1 to 0 and the view ends GONE.
     */
    public static void fadeViewWithDuration(View paramView, boolean paramBoolean, int paramInt) {
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(paramView, "alpha", new float[]{paramBoolean ? 0.0F : 1.0F, paramBoolean ? 1.0F : 0.0F});
        localObjectAnimator.setDuration(paramInt);
        localObjectAnimator.addListener(new VisibilityAnimListener(paramView, paramBoolean));
        localObjectAnimator.start();
    }

    /**
     * The view must already have layout params, because their height is rewritten in place on
     * every frame. True animates paramInt1 to paramInt2; false runs the reverse.
     */
    public static void animateHeightRange(View paramView, boolean paramBoolean, int paramInt1, int paramInt2, Animator.AnimatorListener paramAnimatorListener) {
        ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
        ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[]{paramBoolean ? paramInt1 : paramInt2, paramBoolean ? paramInt2 : paramInt1});
        localValueAnimator.addUpdateListener(new HeightUpdateListener(localLayoutParams, paramView));
        if (paramAnimatorListener != null) {
            localValueAnimator.addListener(paramAnimatorListener);
        }
        localValueAnimator.setDuration(500L);
        localValueAnimator.start();
    }

    public static void animateHeightFromZero(View paramView, boolean paramBoolean, int paramInt, Animator.AnimatorListener paramAnimatorListener) {
        ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
        // Same as animateHeightRange with one end fixed at 0: true with 200 grows from 0 to 200
        // px.
        ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[]{paramBoolean ? 0 : paramInt, paramBoolean ? paramInt : 0});
        localValueAnimator.addUpdateListener(new HeightAnimListener(localLayoutParams, paramView));
        if (paramAnimatorListener != null) {
            localValueAnimator.addListener(paramAnimatorListener);
        }
        localValueAnimator.setDuration(500L);
        localValueAnimator.start();
    }

    public static void animateHeightWithFade(View paramView, boolean paramBoolean, int paramInt, Animator.AnimatorListener paramAnimatorListener) {
        ValueAnimator localValueAnimator;
        ObjectAnimator localObjectAnimator;
        ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
        if (paramBoolean) {
            localValueAnimator = ValueAnimator.ofInt(new int[]{0, paramInt});
            localObjectAnimator = ObjectAnimator.ofFloat(paramView, "alpha", new float[]{0.0F, 1.0F});
        } else {
            localValueAnimator = ValueAnimator.ofInt(new int[]{paramInt, 0});
            localObjectAnimator = ObjectAnimator.ofFloat(paramView, "alpha", new float[]{1.0F, 0.0F});
        }
        localValueAnimator.addUpdateListener(new AnimatedHeightListener(localLayoutParams, localValueAnimator, paramView));
        AnimatorSet localAnimatorSet = new AnimatorSet();
        // The set's duration overrides both children, so height and alpha finish together. The
        // listener fires once for the whole set.
        localAnimatorSet.setDuration(500L);
        localAnimatorSet.playTogether(new Animator[]{localValueAnimator, localObjectAnimator});
        if (paramAnimatorListener != null) {
            localAnimatorSet.addListener(paramAnimatorListener);
        }
        localAnimatorSet.start();
    }
}
