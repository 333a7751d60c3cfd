/*
 * Click handler for the error view that UserInfoPresenter.showLoadError shows; a click reloads the
 * user info.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class RetryUserInfoClickListener implements View.OnClickListener {
  final UserInfoPresenter presenter;

  RetryUserInfoClickListener(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.loadUserInfo();
  }
}
