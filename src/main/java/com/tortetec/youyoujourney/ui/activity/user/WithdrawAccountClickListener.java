/*
 * Forwards a tap on its bound view to UserAccountActivity's shared onClick, the same target
 * IncomeDetailClickListener uses.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks to UserAccountActivity.onClick. The debouncing base class drops rapid repeat
 * clicks before doClick runs.
 */
class WithdrawAccountClickListener extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity activity;

  WithdrawAccountClickListener(com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on unchanged, and it is the only way onClick can tell this source from
    // the others.
    activity.onClick(view);
  }
}
