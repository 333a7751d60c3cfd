/*
 * Click handler for the destination error view that reruns the full two-request load.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryDestinationClickListener implements View.OnClickListener {
    final DestinationPresenter presenter;


    RetryDestinationClickListener(DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.loadData();
    }
}
