/*
 * Progress subscriber for a SplashBean request made from the settings screen. Received data goes
 * to checkAppUpdate, and any failure message is replaced with a fixed warning.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.rx.ProgressSubscriber;

class SettingDataCallback extends ProgressSubscriber<SplashBean> {

    final UserSettingActivity activity;

    SettingDataCallback(UserSettingActivity activity, Context context, int i) {
        // The context and the int are passed straight on to ProgressSubscriber.
        super(context, i);
        this.activity = activity;
    }

    @Override
    public void onData(SplashBean bean) {
        activity.checkAppUpdate(bean);
    }

    @Override
    public void onMessage(String message) {
        // The incoming message text is never shown, and the user sees the setting_update_warn
        // string instead.
        activity.showToastRes(R.string.setting_update_warn);
    }
}
