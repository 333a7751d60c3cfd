/*
 * Closes UserChooseProvinceActivity on any click of the view it is attached to, without setting a
 * result here.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

class ProvinceCloseListener implements View.OnClickListener {
  final UserChooseProvinceActivity activity;

  ProvinceCloseListener(UserChooseProvinceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
