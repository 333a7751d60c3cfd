/*
 * Retry action that showLoadError attaches to the network error view. A click reruns loadDetail,
 * which reads the intent again and refetches likes and comments.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final TravelDetailPresenter presenter;

    RetryClickListener(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.loadDetail();
    }
}
