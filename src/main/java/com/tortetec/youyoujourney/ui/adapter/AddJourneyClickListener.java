/*
 * Opens JourneyTodayActivity from the adapter's activity when the add-journey row is clicked, so
 * that the result comes back to that activity under request code 52.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.product.JourneyTodayActivity;

class AddJourneyClickListener implements View.OnClickListener {
    final UserJourneyAdapter adapter;

    AddJourneyClickListener(UserJourneyAdapter mAdapter) {
        adapter = mAdapter;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, JourneyTodayActivity.class);
        adapter.activity.startActivityForResult(intent, 52);
    }
}
