/*
 * Ties a view's visibility to a fade. The view is made visible when the animation starts, so a
 * fade-in shows from its first frame. At the end it becomes VISIBLE or GONE according to the
 * stored flag. ViewAnimUtils.fadeViewWithDuration passes the same show flag that chose the alpha
 * direction.
 */
package com.tortetec.youyoujourney.uitls;

import android.animation.Animator;
import android.view.View;

final class VisibilityAnimListener
  implements Animator.AnimatorListener
{
  final View view;
  final boolean visible;
  
  VisibilityAnimListener(View view, boolean visible)
  {
    this.view = view;
    this.visible = visible;
  }
  
  /**
   * Does nothing here, but Animator.cancel also calls onAnimationEnd afterwards, so the final
   * visibility is still applied.
   */
  public void onAnimationCancel(Animator animator) {}
  
  public void onAnimationEnd(Animator animator)
  {
    this.view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
  }
  
  public void onAnimationRepeat(Animator animator) {}
  
  public void onAnimationStart(Animator animator)
  {
    // Also runs before a fade-out, so a GONE view is shown while its alpha runs down to 0.
    this.view.setVisibility(View.VISIBLE);
  }
}
