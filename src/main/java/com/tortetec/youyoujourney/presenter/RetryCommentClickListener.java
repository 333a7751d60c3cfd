/*
 * Retry handler for the comment screen. It shows the loading text, takes a bundle from the view,
 * forces page 1, and reloads through TravelCommentPresenter.loadData with reset and refresh both
 * true.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;

class RetryCommentClickListener implements View.OnClickListener {

  final TravelCommentPresenter presenter;

  RetryCommentClickListener(TravelCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.getMvpView().showLoading(presenter.getString(R.string.data_loading));
    Bundle bundle = presenter.getMvpView().setBundle();
    // Page is overwritten to 1, so a retry restarts from the first page whatever page the bundle
    // held before.
    bundle.putInt("page", 1);
    presenter.loadData(true, bundle, true);
  }
}
