/*
 * Opens the author's user detail page from the clicked view's context, passing the post's uid and
 * the author's username as the "uid" and "username" extras.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class JourneyDetailUserDetailClickListener implements View.OnClickListener {
    final JourneyDetailAdapter adapter;

    JourneyDetailUserDetailClickListener(JourneyDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", adapter.travel.uid);
        intent.putExtra("username", adapter.travel.userinfo.username);
        // Starts the activity from the view's own context, not the application context the other
        // listeners use.
        v.getContext().startActivity(intent);
    }
}
