/*
 * OK-button callback for the settings screen that calls UserSettingActivity.logout when it fires.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class SettingOkClickListener implements OkButtonCallback {

    final UserSettingActivity activity;

    SettingOkClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkBtnClick() {
        activity.logout();
    }
}
