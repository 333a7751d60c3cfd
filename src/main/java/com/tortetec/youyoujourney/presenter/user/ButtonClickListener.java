/*
 * Click listener that reloads the account by calling loadAccount on the UserAccountPresenter it
 * holds, whatever view was clicked.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {


    final UserAccountPresenter presenter;

    ButtonClickListener(UserAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.loadAccount();
    }
}
