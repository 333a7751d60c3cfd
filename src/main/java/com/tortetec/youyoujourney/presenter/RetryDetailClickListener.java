/*
 * Retry button for a failed order detail load; it reaches the presenter through the error action
 * and reloads with mContainer unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryDetailClickListener implements View.OnClickListener {
    final OrderDetailErrorAction errorAction;

    RetryDetailClickListener(OrderDetailErrorAction errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void onClick(View v) {
        errorAction.presenter.retryLoadOrderDetail();
    }
}
