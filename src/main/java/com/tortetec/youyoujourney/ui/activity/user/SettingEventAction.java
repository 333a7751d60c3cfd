/*
 * Rx action that ignores the content of each event it receives and calls unsubscribeAll on
 * UserSettingActivity.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import rx.functions.Action1;

class SettingEventAction implements Action1<Object> {

    final UserSettingActivity activity;

    SettingEventAction(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        activity.unsubscribeAll();
    }
}
