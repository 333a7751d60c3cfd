/*
 * Sets a view's height from an integer animator on each frame, writing the value into the captured
 * layout params and reassigning them so the view lays out again;
 * ViewAnimUtils.animateHeightFromZero installs it.
 */
package com.tortetec.youyoujourney.uitls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightAnimListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ViewGroup.LayoutParams params;
  final View view;
  
  HeightAnimListener(ViewGroup.LayoutParams params, View view)
  {
    this.params = params;
    this.view = view;
  }
  
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Reads the value from the animator passed to the callback, so one listener works with
    // whichever animator it is added to.
    this.params.height = ((Integer)animator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
