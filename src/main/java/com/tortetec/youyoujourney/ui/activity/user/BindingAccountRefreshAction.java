/*
 * Rx callback that ignores the emitted value and triggers the binding-account activity's onRefresh
 * every time it is called.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import rx.functions.Action1;

class BindingAccountRefreshAction implements Action1<Object> {
  private final UserBindingAccountActivity activity;

  BindingAccountRefreshAction(UserBindingAccountActivity activity) {this.activity = activity;}

  @Override
  public void call(Object o) {
    activity.onRefresh();
  }
}
