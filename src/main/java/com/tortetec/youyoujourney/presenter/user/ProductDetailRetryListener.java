/*
 * Click handler for the detail error view that calls reloadDetail, which requests the detail again
 * without prices.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class ProductDetailRetryListener implements View.OnClickListener
{
    final ProductDetailPresenter owner;

    ProductDetailRetryListener(ProductDetailPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.reloadDetail();
    }
}
