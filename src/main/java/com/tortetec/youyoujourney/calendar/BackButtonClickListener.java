/*
 * Closes the JourneyCalendarActivity when the toolbar back button it is set on is clicked.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

/**
 * 日历页工具栏返回键：关闭页面
 */
class BackButtonClickListener implements View.OnClickListener {
  final JourneyCalendarActivity activity;

  BackButtonClickListener(JourneyCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
