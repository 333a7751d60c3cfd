/*
 * Per-frame listener for the opening animation of the big-image screen. On each frame it takes the
 * animated fraction and moves, scales and fades the view away from the thumbnail's on-screen spot,
 * while the root background shades from colour 0 toward the bigimage colour. Each value goes
 * through the activity's interpolate helpers, with the thumbnail-side value passed first and the
 * final value second.
 */
package com.tortetec.youyoujourney.activity;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ImagePathBean;

class EnterAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
	final ShowBigImageActivity activity;
	final View view;
	final ImagePathBean imageBean;
	final ImageView imageView;
	final float startScale;
	final float endScale;
	EnterAnimationUpdater(ShowBigImageActivity activity,View view,ImagePathBean imageBean,ImageView imageView,float startScale,float endScale){
		this.activity = activity;
		this.view = view;
		this.imageBean = imageBean;
		this.imageView = imageView;
		this.startScale = startScale;
		this.endScale = endScale;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value;
		// Below API level 12 the fraction is held at 0 on every frame.
		if (Build.VERSION.SDK_INT >= 12) {
			value = animation.getAnimatedFraction();
		} else {
			value = 0.0f;
		}
		// The start offset puts the view's centre on the thumbnail's centre, using integer
		// division: x 100, width 200 and an image view 1080 wide give 100 + 100 - 540 = -440.
		view.setTranslationX(activity.interpolateInteger(
				value,
				imageBean.imageViewX + imageBean.imageViewWidth / 2 - imageView.getWidth() / 2,
				0).intValue());
		view.setTranslationY(activity.interpolateInteger(
				value,
				imageBean.imageViewY + imageBean.imageViewHeight / 2 - imageView.getHeight() / 2,
				0).intValue());
		view.setScaleX(activity.interpolateNumber(value, startScale, 1));
		view.setScaleY(activity.interpolateNumber(value, endScale, 1));
		view.setAlpha(value);
		activity.rootLayout.setBackgroundColor(activity.interpolateColor(value, 0,
				activity.getResources().getColor(R.color.bigimage)));
	}
	
}
