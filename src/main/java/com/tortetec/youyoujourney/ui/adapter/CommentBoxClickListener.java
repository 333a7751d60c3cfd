/*
 * Handles a click on the header's follow control: if no signed-in user id is cached on the adapter
 * it opens the login screen, and otherwise it toggles the follow layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

class CommentBoxClickListener implements View.OnClickListener {
    final JourneyHeaderAdapter adapter;
    final TravelDetailHeaderHolder holder;

    CommentBoxClickListener(JourneyHeaderAdapter adapter, TravelDetailHeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // userId is cached when the adapter is built and refreshed only by CommentReplyListener,
        // so a login made after that is not seen here.
        if (TextUtils.isEmpty(adapter.userId)) {
            AppUtils.startIntentSafely((new Intent(AppUtils.getAppContext(), UserLoginActivity2.class)));
        } else {
            holder.followLayout.toggle();
        }
    }
}
