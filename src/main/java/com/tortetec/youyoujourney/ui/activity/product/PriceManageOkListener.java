/*
 * OK callback that leaves the price-manage screen by calling finishWithResult with false.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class PriceManageOkListener implements OkButtonCallback {
    final JourneyPriceManageActivity activity;

    PriceManageOkListener(JourneyPriceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkBtnClick() {
        activity.finishWithResult(false);
    }
}
