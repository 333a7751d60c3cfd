/*
 * Subclasses must implement onAnimationEnd. Animator also calls it after a cancel, so end-time
 * work runs even though the cancel callback here is empty.
 */
package com.tortetec.youyoujourney.uitls;

import android.animation.Animator;

/**
 * 只关心动画结束的监听器，其余回调为空实现
 */
public abstract class AnimationEndAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
