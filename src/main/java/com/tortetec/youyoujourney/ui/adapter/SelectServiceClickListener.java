/*
 * Plays a press-scale on the service card of a HomeAdapter ad row; SelectServiceAnimListener
 * navigates when the animation ends.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.ViewAnimUtils;

class SelectServiceClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final HomeAdapter.HomeADViewHolder holder;

    SelectServiceClickListener(HomeAdapter adapter, HomeAdapter.HomeADViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewAnimUtils.pressScale(holder.cvSelectService, new SelectServiceAnimListener(this));
    }
}
