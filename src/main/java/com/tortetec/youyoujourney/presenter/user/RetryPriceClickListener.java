/*
 * Repeats the last price load with the product id that ProductPricePresenter stored in loadPrice.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class RetryPriceClickListener implements View.OnClickListener {

    final ProductPricePresenter presenter;

    RetryPriceClickListener(ProductPricePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View view) {
        presenter.loadPrice(presenter.productId);
    }
}
