/*
 * Hides the soft keyboard on click, then schedules the storage permission check on the main
 * thread.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class TodayHideKeyboardClickListener implements View.OnClickListener {
  final JourneyTodayActivity activity;

  TodayHideKeyboardClickListener(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CommonUtils.hideSoftKeyboard(activity, activity.rootView);
    // The check runs 200 ms later through TodayHideKeyboardTask, not during this click.
    AppUtils.getMainHandler().postDelayed(new TodayHideKeyboardTask(this), 200);
  }
}
