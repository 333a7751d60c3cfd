/*
 * Calls the publish activity's initData on every click. It is a plain View.OnClickListener, so
 * these clicks are not debounced.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

class PublishActionClickListener implements View.OnClickListener {
  final JourneyPublishActivity activity;

  PublishActionClickListener(JourneyPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.initData();
  }
}
