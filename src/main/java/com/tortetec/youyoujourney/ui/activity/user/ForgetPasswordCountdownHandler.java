/*
 * Drives the one-second countdown on the verification-code button: each message decrements the
 * activity's countdown, shows it on the button and schedules the next message until zero is
 * reached.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Handler;
import android.os.Message;

/** 获取验证码Handler用于倒计时 **/
class ForgetPasswordCountdownHandler extends Handler {

    final UserForgetPasswordActivity activity;

    ForgetPasswordCountdownHandler(UserForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The decrement happens before display, so starting from 60 the first label shows 59.
        activity.getCodeButton.setText("剩余(" + (--activity.countdown) + ")秒");
        if (activity.countdown > 0) {
            sendEmptyMessageDelayed(0, 1000);
        } else {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            // The button is re-enabled only here, and resetting to 60 readies the next countdown.
            activity.countdown = 60;
        }
    }
}
