/*
 * When the retry button on the error view is clicked, reloads the bank card list from scratch with
 * a loading indicator.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class CardListRetryListener implements View.OnClickListener {
    final CardListErrorAction errorAction;

    CardListRetryListener(CardListErrorAction errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void onClick(View view) {
        errorAction.presenter.loadData(true,null,true);
    }
}
