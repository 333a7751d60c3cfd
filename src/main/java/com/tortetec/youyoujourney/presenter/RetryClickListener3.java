package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryClickListener3 implements View.OnClickListener {
  final UserInfoPresenter presenter;

  RetryClickListener3(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Retry reruns the full user and album load, including the loading view.
   */
  @Override public void onClick(View v) {
    presenter.loadUserInfo();
  }
}
