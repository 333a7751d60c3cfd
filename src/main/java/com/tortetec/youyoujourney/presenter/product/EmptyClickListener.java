/*
 * Click handler given to the empty-state view of OtherPublishPresenter; a click does nothing.
 */
package com.tortetec.youyoujourney.presenter.product;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final OtherPublishPresenter presenter;

    EmptyClickListener(OtherPublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
    }
}
