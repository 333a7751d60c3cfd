/*
 * Handler that runs the send-code button's countdown. Each message decrements the activity's
 * countdownSeconds and reposts message 0 to itself until the count reaches zero.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Handler;
import android.os.Message;

class BindPhoneCountdownHandler extends Handler {
  private final UserBindPhoneActivity activity;

  BindPhoneCountdownHandler(UserBindPhoneActivity activity) {this.activity = activity;}

  // Ticks the verification code countdown once per second, then re-enables the button.
  @Override
  public void handleMessage(Message msg) {
    // The decrement happens before display: starting from 60, the first tick shows 59. At 0 the
    // else branch replaces that text at once.
    activity.sendCodeButton.setText("剩余(" + (--activity.countdownSeconds) + ")秒");
    if (activity.countdownSeconds > 0) {
      sendEmptyMessageDelayed(0, 1000);
    } else {
      activity.sendCodeButton.setEnabled(true);
      activity.sendCodeButton.setText("获取验证码");
      // Resetting to 60 prepares the next countdown. Some other code must send the first message
      // to start it.
      activity.countdownSeconds = 60;
    }
  }
}
