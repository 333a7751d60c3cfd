/*
 * Click handler for the zip error view that repeats loadProductDetail with the two parameter maps
 * saved by the previous call.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class ProductRefreshListener implements View.OnClickListener
{
    final ProductDetailPresenter owner;

    ProductRefreshListener(ProductDetailPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.loadProductDetail(this.owner.picParams, this.owner.dataParams);
    }
}
