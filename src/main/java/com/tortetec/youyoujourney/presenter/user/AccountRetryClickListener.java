/*
 * Ignores the clicked view and calls UserAccountPresenter.loadAccount, so each click starts that
 * load again.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

/**
 * 账户信息加载失败后，点击重试重新加载
 */
class AccountRetryClickListener implements View.OnClickListener {
    final UserAccountPresenter presenter;

    AccountRetryClickListener(UserAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.loadAccount();
    }
}
