/*
 * Retry click handler that reruns ServicePricePresenter.loadServicePrice, which shows loading
 * again and requests the price.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class ServicePriceClickListener implements View.OnClickListener {

    final ServicePricePresenter presenter;

    ServicePriceClickListener(ServicePricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.loadServicePrice();
    }
}
