/*
 * OK callback that stops the activity's height animator, if there is one, and then finishes the
 * screen.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class ChooseTimeOkListener implements OkButtonCallback {
    final JourneyChooseTimeActivity activity;

    ChooseTimeOkListener(JourneyChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkBtnClick() {
        // The null check covers the case where no height animation was ever started.
        if (activity.heightAnimator != null) activity.heightAnimator.cancel();
        activity.finish();
    }
}
