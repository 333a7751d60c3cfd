/*
 * Retry button for a failed receive order request; it calls receiveOrder with nulls and false, so
 * mContainer is sent again unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryReceiveClickListener implements View.OnClickListener {
    final ReceiveOrderErrorAction errorAction;

    RetryReceiveClickListener(ReceiveOrderErrorAction errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void onClick(View v) {
        errorAction.presenter.receiveOrder(null, null, false);
    }
}
