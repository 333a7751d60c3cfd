/*
 * Click listener for BaseRefreshDataActivity's bt_call button. DebouncingOnClickListener filters
 * rapid repeat clicks, and each click it accepts reaches doClick, which passes the view to onCall.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnCallClickListener extends DebouncingOnClickListener {
  final BaseRefreshDataActivity$$ViewBinder binder;

  final BaseRefreshDataActivity target;

  OnCallClickListener(BaseRefreshDataActivity$$ViewBinder binder,
      BaseRefreshDataActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCall(view);
  }
}
