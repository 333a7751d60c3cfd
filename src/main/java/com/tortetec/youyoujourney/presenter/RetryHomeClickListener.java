/*
 * Click handler for the home error view that repeats the last loadHome with the loading view
 * shown.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryHomeClickListener implements View.OnClickListener {
    final HomePresenter presenter;

    RetryHomeClickListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Passing false forces the loading view. areaName and areaCode are the values stored by
        // the previous loadHome, and are null if it never ran.
        presenter.loadHome(false, presenter.areaName, presenter.areaCode);
    }
}
