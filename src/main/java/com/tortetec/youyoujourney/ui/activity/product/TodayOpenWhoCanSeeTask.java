/*
 * Opens UserWhoCanSeeActivity with the current whoCanSee value, using the activity's
 * startActivityForResultAndFinish with the flag false and request code 4.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.user.UserWhoCanSeeActivity;

class TodayOpenWhoCanSeeTask implements Runnable {
  final JourneyTodayActivity activity;

  TodayOpenWhoCanSeeTask(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent = new Intent(activity, UserWhoCanSeeActivity.class);
    intent.putExtra("who_can_see", activity.whoCanSee);
    activity.startActivityForResultAndFinish(intent, false, 4);
  }
}
