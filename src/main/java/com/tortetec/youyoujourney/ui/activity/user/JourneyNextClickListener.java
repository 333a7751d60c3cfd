/*
 * Opens the message list screen through the journey activity's next method on each click; unlike
 * most listeners here it has no debouncing.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListMessageActivity2;

/**跳转到消息列表界面*/
class JourneyNextClickListener implements View.OnClickListener {
    final UserJourneyActivity2 activity;

    JourneyNextClickListener(UserJourneyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next(UserListMessageActivity2.class);
    }
}
