/*
 * Sets a view's height frame by frame for ViewAnimUtils.animateHeightRange: each update writes the
 * animator's integer value into the held layout params and reapplies them to the view.
 */
package com.tortetec.youyoujourney.uitls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ViewGroup.LayoutParams params;
  final View view;
  
  HeightUpdateListener(ViewGroup.LayoutParams params, View view)
  {
    this.params = params;
    this.view = view;
  }
  
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The cast requires an animator built with ValueAnimator.ofInt; a float animator would throw
    // ClassCastException here.
    this.params.height = ((Integer)animator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
