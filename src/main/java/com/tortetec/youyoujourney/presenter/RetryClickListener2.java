package com.tortetec.youyoujourney.presenter;

import android.view.View;

/**
 * Click listener passed with the empty state from AppraisePresenter.
 */
class RetryClickListener2 implements View.OnClickListener {
    final AppraisePresenter presenter;

    RetryClickListener2(AppraisePresenter appraisePresenter) {
        this.presenter = appraisePresenter;
    }

    @Override
    public void onClick(View view) {

    }
}
