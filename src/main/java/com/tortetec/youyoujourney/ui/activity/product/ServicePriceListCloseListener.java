/*
 * Closes the ServicePriceList screen by calling finish() on any click of the attached view.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

class ServicePriceListCloseListener implements View.OnClickListener {
    final ServicePriceList list;

    ServicePriceListCloseListener(ServicePriceList servicePriceList) {
        this.list = servicePriceList;
    }

    @Override
    public void onClick(View v) {
        this.list.finish();
    }
}
