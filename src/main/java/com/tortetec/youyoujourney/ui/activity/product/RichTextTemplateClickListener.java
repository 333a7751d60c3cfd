/*
 * Hands a debounced click on its view to the rich-text activity's onCallBack; taps coming too soon
 * after an accepted one are dropped by the base class.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RichTextTemplateClickListener extends DebouncingOnClickListener {
  /**
   * The same debounced route to onCallBack as the other five listeners.
   */
  final RichTextActivity2$$ViewBinder binder;

  final RichTextActivity2 activity;

  RichTextTemplateClickListener(RichTextActivity2$$ViewBinder binder,
      RichTextActivity2 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is the only thing that tells this click apart inside onCallBack.
   */
  @Override
  public void doClick(View view) {
    activity.onCallBack(
      view);
  }
}
