/*
 * Grows or shrinks a view by copying an integer animator's current value into the view's
 * layout-params height on every frame and reassigning those params, so the view lays out again at
 * the new height.
 */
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
  
  AnimatedHeightListener(ViewGroup.LayoutParams params, ValueAnimator animator, View view)
  {
    this.params = params;
    this.animator = animator;
    this.view = view;
  }
  
  public void onAnimationUpdate(ValueAnimator animation)
  {
    // Reads the animator captured at construction, not the callback argument;
    // ViewAnimUtils.animateHeightWithFade passes the same animator to both, so the values agree.
    this.params.height = ((Integer)this.animator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
