/*
 * Click listener that opens JourneyPublishActivity through the owning
 * UserNewJourneyManageActivity's next(); that activity attaches it to its header action text.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.View;

import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;

class JourneyPublishClickListener implements View.OnClickListener {
    final UserNewJourneyManageActivity activity;

    JourneyPublishClickListener(UserNewJourneyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next(JourneyPublishActivity.class);
    }
}
