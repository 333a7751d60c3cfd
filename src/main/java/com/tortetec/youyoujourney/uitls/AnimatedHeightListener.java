package com.tortetec.youyoujourney.uitls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class AnimatedHeightListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ValueAnimator animator;
  final ViewGroup.LayoutParams params;
  final View view;
  
  AnimatedHeightListener(ViewGroup.LayoutParams paramLayoutParams, ValueAnimator paramValueAnimator, View paramView)
  {
    this.params = paramLayoutParams;
    this.animator = paramValueAnimator;
    this.view = paramView;
  }
  
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // Reads the stored animator rather than the callback argument. animateHeightWithFade registers
    // this on that same animator, so the values match.
    this.params.height = ((Integer)this.animator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
