/*
 * Sets the ShowBigImageActivity root layout's background to the bigimage color once the animator
 * it listens to ends; the other three callbacks are empty.
 */
package com.tortetec.youyoujourney.activity;

import android.animation.Animator;

/**
 * 大图进入动画结束后，背景定为最终的遮罩色。
 */
class EnterAnimatorListener implements Animator.AnimatorListener {

	final ShowBigImageActivity activity;

	EnterAnimatorListener(ShowBigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	/**
	 * Android also calls onAnimationEnd after a cancel, so a cancelled animation still leaves the
	 * final color.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		activity.rootLayout.setBackgroundColor(activity.getResources().getColor(com.tortetec.youyoujourney.R.color.bigimage));
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
