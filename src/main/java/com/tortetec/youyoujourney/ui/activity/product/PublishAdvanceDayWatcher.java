/*
 * Caps the advance-days field at seven characters: a longer entry triggers a toast and is cut back
 * in place, with the cursor moved to the end.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class PublishAdvanceDayWatcher extends DefalutTextWatcher {
  final JourneyPublishActivity activity;

  PublishAdvanceDayWatcher(JourneyPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // For example, typing "12345678" gives a trimmed length of 8, so the text becomes "1234567".
    // The setText call fires this watcher again, but seven characters no longer pass the check, so
    // it stops.
    if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 7) {
      activity.showToast("亲，您输入提前天数太提前了啦！");
      activity.pub_advance_day.getEditText().setText(s.subSequence(0, 7));
      activity.pub_advance_day.getEditText().setSelection(s.subSequence(0, 7).length());
    }
  }
}
