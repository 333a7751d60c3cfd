/*
 * Click listener that AppraisePresenter.showEmptyState attaches to the empty appraisal view; it
 * keeps a reference to that presenter.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class EmptyAppraiseClickListener implements View.OnClickListener {
    final AppraisePresenter presenter;

    EmptyAppraiseClickListener(AppraisePresenter appraisePresenter) {
        this.presenter = appraisePresenter;
    }

    @Override
    public void onClick(View view) {

    }
}
