/*
 * Plays a press-scale on the journey card of a HomeAdapter ad row; SelectJourneyAnimListener
 * navigates when the animation ends.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.ViewAnimUtils;

class SelectJourneyClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final HomeAdapter.HomeADViewHolder holder;

    SelectJourneyClickListener(HomeAdapter adapter, HomeAdapter.HomeADViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewAnimUtils.pressScale(holder.cvSelectJourney, new SelectJourneyAnimListener(this));
    }
}
