/*
 * Forwards each debounced click to RichTextActivity2.onCallBack with the clicked view. Quick
 * repeat clicks are dropped before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RichTextImageClickListener extends DebouncingOnClickListener {
  final RichTextActivity2$$ViewBinder binder;

  final RichTextActivity2 activity;

  RichTextImageClickListener(RichTextActivity2$$ViewBinder binder,
      RichTextActivity2 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCallBack(
      view);
  }
}
