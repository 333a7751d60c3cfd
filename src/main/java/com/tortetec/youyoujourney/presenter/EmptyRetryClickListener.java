/*
 * Click listener, holding a TravelListPresenter, that TravelListPresenter.showEmptyState attaches
 * to its empty view.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {

  final TravelListPresenter presenter;

  EmptyRetryClickListener(TravelListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
  }
}
