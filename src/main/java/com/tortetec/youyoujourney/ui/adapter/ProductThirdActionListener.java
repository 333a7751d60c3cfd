/*
 * Routes a click on a product row's third action button by reading that button's current label, so
 * what the click does follows whatever text the row last set on tv_three.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * Third action button. Only the price label does anything; any other label makes the click a
 * no-op.
 */
class ProductThirdActionListener implements View.OnClickListener {
    final UserNewAccompanyAdapter adapter;
    final UserNewAccompanyAdapter$NewAccompanyAdapter holder;
    final UserPublishBean.ProdslistEntity product;

    ProductThirdActionListener(UserNewAccompanyAdapter adapter, UserNewAccompanyAdapter$NewAccompanyAdapter holder, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before comparing, so surrounding whitespace in the label still matches the
        // resource string.
        String action = holder.tv_three.getText().toString().trim();
        if (AppUtils.getStringRes(R.string.str_product_price_update).equals(action)) {
            adapter.openPriceActivity(product);
        }
    }
}
