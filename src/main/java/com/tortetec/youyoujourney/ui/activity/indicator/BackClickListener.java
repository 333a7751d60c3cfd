/*
 * Closes the owning search activity on click; UserBaseSearchActivity attaches it to its cancel
 * text, so cancel ends the screen.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final UserBaseSearchActivity activity;

    BackClickListener(UserBaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
