/*
 * Click listener that opens JourneyAccompanyPublishActivity through the owning
 * UserNewAccompanyManageActivity's next(); that activity attaches it to its header action text.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.View;

import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;

class AccompanyPublishClickListener implements View.OnClickListener {
    final UserNewAccompanyManageActivity activity;

    AccompanyPublishClickListener(UserNewAccompanyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next(JourneyAccompanyPublishActivity.class);
    }
}
