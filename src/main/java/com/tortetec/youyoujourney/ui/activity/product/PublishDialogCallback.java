package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.ActionPopupListener;

class PublishDialogCallback implements ActionPopupListener {
    final JourneyAccompanyPublishActivity activity;

    PublishDialogCallback(JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void onPrimaryClick() {
        // Primary choice closes the popup and leaves the screen.
        this.activity.actionPopup.dismiss();
        this.activity.finish();
    }

    @Override
    public void onSecondaryClick() {
        // Secondary choice stays on the screen and resets it: modified flag cleared, picture limit
        // back to 9, view redrawn.
        this.activity.actionPopup.dismiss();
        this.activity.isModified = false;
        this.activity.maxPictureCount = 9;
        this.activity.refreshPublishView();
    }
}
