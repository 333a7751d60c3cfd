package com.tortetec.youyoujourney.uitls;

import android.animation.Animator;
import android.view.View;

final class VisibilityAnimListener
  implements Animator.AnimatorListener
{
  final View view;
  final boolean visible;
  
  VisibilityAnimListener(View paramView, boolean paramBoolean)
  {
    this.view = paramView;
    this.visible = paramBoolean;
  }
  
  public void onAnimationCancel(Animator paramAnimator) {}
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    // 0 is View.VISIBLE and 8 is View.GONE.
    this.view.setVisibility(this.visible ? 0 : 8);
  }
  
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  public void onAnimationStart(Animator paramAnimator)
  {
    // Both directions start VISIBLE, so a fade-out of a hidden view is still seen.
    this.view.setVisibility(View.VISIBLE);
  }
}
