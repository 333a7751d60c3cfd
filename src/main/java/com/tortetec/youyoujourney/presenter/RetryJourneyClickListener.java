/*
 * Click handler for the detail error view. It replays JourneyDetailPresenter.loadJourney with the
 * Intent stored by the last load, so the same page is requested again.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryJourneyClickListener implements View.OnClickListener {
    final JourneyDetailPresenter presenter;

    RetryJourneyClickListener(JourneyDetailPresenter aPresenter) {
        this.presenter = aPresenter;
    }

    @Override
    public void onClick(final View aView) {
        presenter.loadJourney(presenter.intent);
    }
}
