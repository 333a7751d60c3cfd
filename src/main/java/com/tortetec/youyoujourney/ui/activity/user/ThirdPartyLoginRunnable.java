/*
 * Finishes a third-party login on the login screen. It hides the wait dialog, derives a gender
 * code from the user map and logs in with the platform's stored name, id and icon.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

class ThirdPartyLoginRunnable implements Runnable {

    final HashMap hashMap;

    final UserLoginActivity2 activity;

    final Platform platform;

    ThirdPartyLoginRunnable(UserLoginActivity2 activity, HashMap map, Platform platform) {
        this.activity = activity;
        this.hashMap = map;
        this.platform = platform;
    }

    @Override
    public void run() {
        this.activity.hideWaitDialog();
        // getGenderCode reads the raw map captured in the constructor, and its result becomes the
        // last argument of loginWithOpenId.
        String gender = this.activity.getGenderCode(this.hashMap);
        // The name, id and icon are read from platform.getDb() when run is called, not when this
        // runnable was created.
        this.activity.loginWithOpenId(this.platform.getDb().getUserName(), this.platform.getDb().getUserId(), this.platform.getDb().getUserIcon(), gender);
    }
}
