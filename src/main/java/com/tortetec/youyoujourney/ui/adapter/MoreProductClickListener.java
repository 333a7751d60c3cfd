/*
 * Handles the "more" tap in a HomeAdapter product section. It logs a Umeng event, then plays a
 * press-scale on tvLookMore.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.umeng.analytics.MobclickAgent;

class MoreProductClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final HomeAdapter.HomeSecondViewHolder holder;

    MoreProductClickListener(HomeAdapter adapter, HomeAdapter.HomeSecondViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(v.getContext(), "ClickRecommendProductMore");

        // Navigation is deferred to ProductMoreAnimListener, which reads the adapter through this
        // listener.
        ViewAnimUtils.pressScale(holder.tvLookMore, new ProductMoreAnimListener(this));
    }
}
