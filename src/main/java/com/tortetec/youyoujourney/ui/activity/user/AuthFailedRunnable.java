/*
 * Reports a failed third-party authorization on the login screen. It hides the wait dialog first
 * and then shows a short toast.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;

class AuthFailedRunnable implements Runnable {

    final UserLoginActivity2 activity;

    AuthFailedRunnable(UserLoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideWaitDialog();
        this.activity.showToast(BaseAppCompatActivity.ToastMode.SHORT, "授权失败，请检查客户端重试！");
    }
}
