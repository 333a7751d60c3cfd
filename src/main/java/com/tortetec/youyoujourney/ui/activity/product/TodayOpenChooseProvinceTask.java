/*
 * Opens UserChooseProvinceActivity with choose_type 1, using the activity's
 * startActivityForResultAndFinish with the flag false and request code 2.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.user.UserChooseProvinceActivity;

class TodayOpenChooseProvinceTask implements Runnable {
  final JourneyTodayActivity activity;

  TodayOpenChooseProvinceTask(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent = new Intent(activity, UserChooseProvinceActivity.class);
    intent.putExtra("choose_type", 1);
    activity.startActivityForResultAndFinish(intent, false, 2);
  }
}
