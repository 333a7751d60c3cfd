/*
 * Click handler for the detail load-error view; a click reruns JourneyDetailPresenter.loadData,
 * which reads the intent again and repeats both requests.
 */
package com.tortetec.youyoujourney.presenter.product;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final JourneyDetailPresenter presenter;

    RetryClickListener(JourneyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.loadData();
    }
}
