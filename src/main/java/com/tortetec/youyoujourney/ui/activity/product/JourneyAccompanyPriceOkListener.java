/*
 * Closes the accompany price activity by forwarding the OK button callback of a prompt straight to
 * finish(), with no other work done on the way.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class JourneyAccompanyPriceOkListener implements OkButtonCallback {
    final JourneyAccompanyPriceActivity2 activity;

    JourneyAccompanyPriceOkListener(JourneyAccompanyPriceActivity2 journeyAccompanyPriceActivity2) {
        this.activity = journeyAccompanyPriceActivity2;
    }

    @Override
    public void onOkBtnClick() {
        this.activity.finish();
    }
}
