/*
 * Click handler for the second action button, which maps the button's label to a price edit, a
 * delete confirmation or a status change.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * Second action button, matched by trimmed label. It handles the price label, the delete label,
 * and one label that opens showActionDialog with status 3.
 */
class ProductSecondActionListener implements View.OnClickListener {
    final UserNewAccompanyAdapter adapter;
    final UserNewAccompanyAdapter$NewAccompanyAdapter holder;
    final UserPublishBean.ProdslistEntity product;

    ProductSecondActionListener(UserNewAccompanyAdapter adapter, UserNewAccompanyAdapter$NewAccompanyAdapter holder, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The label is read when clicked, not at bind time, so the text the row was last bound
        // with decides the action. A label matching none of the three strings does nothing.
        String action = holder.tv_two.getText().toString().trim();
        if (AppUtils.getStringRes(R.string.str_product_price_update).equals(action)) {
            // Only this branch calls an instance method; the others use the adapter's static call
            // helpers and pass the adapter in.
            adapter.openPriceActivity(product);
        } else if (AppUtils.getStringRes(R.string.str_product_info_update).equals(action)) {
            UserNewAccompanyAdapter.callConfirmDelete(adapter, product);
        } else if (AppUtils.getStringRes(R.string.dl_delete).equals(action)) {
            UserNewAccompanyAdapter.callChangeProduct(adapter, product, 3);
        }
    }
}
