/*
 * Click handler for the fourth action button of a published product row. Only the delete label
 * does anything, and it passes status 3 to callChangeProduct.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * Fourth action button. Unlike the other buttons, its label is compared untrimmed, so surrounding
 * whitespace prevents a match.
 */
class ProductFourthActionListener implements View.OnClickListener {
    final UserNewAccompanyAdapter adapter;
    final UserNewAccompanyAdapter$NewAccompanyAdapter holder;
    final UserPublishBean.ProdslistEntity product;

    ProductFourthActionListener(UserNewAccompanyAdapter adapter, UserNewAccompanyAdapter$NewAccompanyAdapter holder, UserPublishBean.ProdslistEntity product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The label is read without trim, so it must equal dl_delete exactly. Any other text,
        // including an empty label, falls through with no action.
        String action4 = holder.tv_four.getText().toString();
        if(AppUtils.getStringRes(R.string.dl_delete).equals(action4)){
            UserNewAccompanyAdapter.callChangeProduct(adapter, product, 3);
        }
    }
}
