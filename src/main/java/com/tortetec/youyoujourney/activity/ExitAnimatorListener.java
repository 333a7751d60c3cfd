/*
 * Brackets the closing animation: it clears the root background when the animation starts and
 * closes the activity when it ends, while cancel and repeat do nothing.
 */
package com.tortetec.youyoujourney.activity;

import android.animation.Animator;
import android.graphics.Color;

class ExitAnimatorListener implements Animator.AnimatorListener {
	
	final ShowBigImageActivity activity;
	ExitAnimatorListener(ShowBigImageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
		// Passing 0, 0 right after finish() suppresses the default window transition, so only the
		// custom closing animation is seen.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.rootLayout.setBackgroundColor(Color.TRANSPARENT);
	}
	
}
