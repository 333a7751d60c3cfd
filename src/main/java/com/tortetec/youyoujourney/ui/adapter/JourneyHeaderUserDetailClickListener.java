/*
 * Opens UserDetailActivity for the poster of the journey the adapter holds.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

/**
 * Opens the poster's profile, passing the post's uid and the poster's username.
 */
class JourneyHeaderUserDetailClickListener implements View.OnClickListener {

    final JourneyHeaderAdapter adapter;

    JourneyHeaderUserDetailClickListener(JourneyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        // Both extras are read from adapter.travel at click time, so travel and its userinfo must
        // be non-null by then.
        intent.putExtra("uid", adapter.travel.uid);
        intent.putExtra("username", adapter.travel.userinfo.username);
        // Started from the clicked view's context, not the app context.
        v.getContext().startActivity(intent);
    }
}
