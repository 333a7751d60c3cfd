/*
 * When the input dialog confirms, copies the entered text into the activity's tagText, replacing
 * what it showed.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.input.OnTextConfirmListener;

class TodayTextResultListener implements OnTextConfirmListener {
  final JourneyTodayActivity activity;

  TodayTextResultListener(JourneyTodayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextConfirmed(String text) {
    activity.tagText.setText(text);
  }
}
