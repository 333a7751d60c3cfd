package com.tortetec.youyoujourney.uitls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightAnimListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ViewGroup.LayoutParams params;
  final View view;
  
  HeightAnimListener(ViewGroup.LayoutParams paramLayoutParams, View paramView)
  {
    this.params = paramLayoutParams;
    this.view = paramView;
  }
  
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // Writes each frame's value into the shared params. setLayoutParams is what makes the view lay
    // out again at the new height.
    this.params.height = ((Integer)paramValueAnimator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
