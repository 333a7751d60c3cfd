package com.tortetec.youyoujourney.uitls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final ViewGroup.LayoutParams params;
  final View view;
  
  HeightUpdateListener(ViewGroup.LayoutParams paramLayoutParams, View paramView)
  {
    this.params = paramLayoutParams;
    this.view = paramView;
  }
  
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // The same params object is changed in place and reapplied on every frame to trigger a new
    // layout.
    this.params.height = ((Integer)paramValueAnimator.getAnimatedValue()).intValue();
    this.view.setLayoutParams(this.params);
  }
}
