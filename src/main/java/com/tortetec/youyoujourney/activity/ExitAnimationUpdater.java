/*
 * Per-frame listener for the closing animation, mirroring the opening one. The view moves from
 * offset 0 back toward the thumbnail's centre. It scales from 1 back to the start scales and fades
 * out, and the root background goes from the bigimage colour toward colour 0.
 */
package com.tortetec.youyoujourney.activity;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ImagePathBean;

class ExitAnimationUpdater implements ValueAnimator.AnimatorUpdateListener{
	
	final ShowBigImageActivity activity;
	final View view;
	final ImagePathBean imageBean;
	final ImageView imageView;
	final float startScale;
	final float endScale;
	ExitAnimationUpdater(ShowBigImageActivity activity,View view,ImagePathBean imageBean,ImageView imageView,float startScale,float endScale){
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
		// Below API level 12 the fraction stays 0, so the view keeps its full-size state.
		if (Build.VERSION.SDK_INT >= 12) {
			value = animation.getAnimatedFraction();
		} else {
			value = 0.0f;
		}
		// The target offset uses the same centre formula as the opening animation, so the view
		// returns to where it came from.
		view.setTranslationX(activity.interpolateInteger(
				value,
				0,
				imageBean.imageViewX + imageBean.imageViewWidth / 2 - imageView.getWidth() / 2)
				.intValue());
		view.setTranslationY(activity.interpolateInteger(
				value,
				0,
				imageBean.imageViewY + imageBean.imageViewHeight / 2 - imageView.getHeight() / 2)
				.intValue());
		view.setScaleX(activity.interpolateNumber(value, 1, startScale));
		view.setScaleY(activity.interpolateNumber(value, 1, endScale));
		// Alpha runs opposite to the fraction: at 0.25 the view is 0.75 opaque.
		view.setAlpha(1.0f - value);
		activity.rootLayout.setBackgroundColor(activity.interpolateColor(value,
				activity.getResources().getColor(R.color.bigimage),
				0));
	}
	
}
