/*
 * Turns a click on its view into ConfirmServiceOrderActivity.onBackPressed, so that view has the
 * same effect as the system back key.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

class ConfirmServiceBackClickListener implements View.OnClickListener {
  final ConfirmServiceOrderActivity activity;

  ConfirmServiceBackClickListener(ConfirmServiceOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }

}
