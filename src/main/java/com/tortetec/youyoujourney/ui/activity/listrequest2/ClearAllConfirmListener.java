/*
 * Handles OK in the clear-all confirmation dialog by asking the owning message screen to send its
 * delete-all request.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class ClearAllConfirmListener implements OkButtonCallback {
    final XXMessageActivity2 activity;

    ClearAllConfirmListener(XXMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkBtnClick() {
        activity.clearAllMessages();
    }
}
