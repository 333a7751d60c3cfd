/*
 * When the error view's retry button is clicked, reloads the simple card list from scratch with a
 * loading indicator.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class SimpleCardListRetryListener implements View.OnClickListener {
    final SimpleCardListErrorAction errorAction;

    SimpleCardListRetryListener(SimpleCardListErrorAction errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void onClick(View view) {
        errorAction.presenter.loadData(true,null,true);
    }
}
