/*
 * Animation update listener that drives one row's height: on each frame it takes the animator's
 * current value and writes it as that row's LinearLayout height.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.view.AddTimeItemView;

class AddTimeItemHeightListener implements ValueAnimator.AnimatorUpdateListener {
  final JourneyChooseTimeActivity activity;

  final AddTimeItemView view;

  AddTimeItemHeightListener(JourneyChooseTimeActivity activity, AddTimeItemView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animator) {
    // The cast needs an integer animator such as one from ValueAnimator.ofInt, and the row must
    // sit in a LinearLayout; setting the params again makes the row lay out at the new height.
    int param = (Integer)animator.getAnimatedValue();
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
    params.height = param;
    view.setLayoutParams(params);
  }
}
