/*
 * Completes a press animation: when the shrink started by ViewAnimUtils.pressScale ends, it
 * animates the view back to full scale over 70 ms with LinearOutSlowIn easing. The caller's
 * listener is attached only to this second animation, so it hears about the end of the whole
 * press, not the end of the shrink.
 */
package com.tortetec.youyoujourney.uitls;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

final class PressScaleListener
  extends ViewPropertyAnimatorListenerAdapter
{
  final ViewPropertyAnimatorListener listener;
  
  PressScaleListener(ViewPropertyAnimatorListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Only the end callback is overridden; the other callbacks keep the adapter's empty bodies.
   */
  public void onAnimationEnd(View view)
  {
    ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F).setInterpolator(new LinearOutSlowInInterpolator()).setDuration(70L).setListener(this.listener).start();
  }
}
