/*
 * Click handler for the exchange button on type 0 coupon rows; it opens the exchange page through
 * the adapter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener {

    final DiscountCouponAdapter adapter;

    ExchangeClickListener(DiscountCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openExchangePage();
    }
}
