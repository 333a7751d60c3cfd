/*
 * Listener for the publish activity's action popup. Each button dismisses actionPopup before
 * acting: the primary one finishes the activity, and the secondary one writes activity fields and
 * calls validateAndSubmit.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.ActionPopupListener;

class PublishDialogCallback implements ActionPopupListener {
    final JourneyAccompanyPublishActivity activity;

    PublishDialogCallback(JourneyAccompanyPublishActivity journeyAccompanyPublishActivity) {
        this.activity = journeyAccompanyPublishActivity;
    }

    @Override
    public void onPrimaryClick() {
        this.activity.actionPopup.dismiss();
        // Finishing here never calls validateAndSubmit, so nothing is sent.
        this.activity.finish();
    }

    @Override
    public void onSecondaryClick() {
        // Secondary choice saves a draft: submit flag cleared, publishType 9 (草稿), submitted
        // without the publish checks.
        this.activity.actionPopup.dismiss();
        this.activity.isSubmitting = false;
        this.activity.publishType = 9;
        this.activity.validateAndSubmit(false);
    }
}
