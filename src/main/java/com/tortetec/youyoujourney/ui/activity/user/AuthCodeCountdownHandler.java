/*
 * Runs the login screen's auth-code countdown by lowering the activity's countdownSeconds on each
 * message and rescheduling itself every 1000 ms.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Handler;
import android.os.Message;

// Counts the auth code button down once a second, then re-enables it.
class AuthCodeCountdownHandler extends Handler {

    final UserLoginActivity2 activity;

    AuthCodeCountdownHandler(UserLoginActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // This is a pre-decrement: starting from 60, the first tick shows 59, and the tick that
        // reaches 0 falls through to the reset below.
        activity.mTvGetAuthorCode.setText("剩余(" + --activity.countdownSeconds + ")秒");
        if (activity.countdownSeconds > 0) {
            sendEmptyMessageDelayed(0, 1000L);
            return;
        }
        activity.mTvGetAuthorCode.setEnabled(true);
        activity.mTvGetAuthorCode.setText("获取验证码");
        // Putting 60 back lets the next countdown start from its full length.
        activity.countdownSeconds = 60;
    }
}
