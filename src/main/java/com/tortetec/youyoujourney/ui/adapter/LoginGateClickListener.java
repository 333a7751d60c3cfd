/*
 * Gates the follow button behind sign-in. Each click re-reads the stored user id into the shared
 * adapter field. When the id is empty it opens the login screen; otherwise it hands the id to the
 * row's follow layout and lets that layout handle the click itself.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;

class LoginGateClickListener implements View.OnClickListener {

    final TravelListAdapter adapter;
    final TravelListViewHolder holder;

    LoginGateClickListener(TravelListAdapter adapter, TravelListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        adapter.userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(adapter.userId)) {
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
        } else {
            holder.followLayout.setUserId(adapter.userId);
            holder.followLayout.handleClick();
        }
    }
}
