/*
 * Row click handler for a travel entry. It forwards the captured bean to openTravelDetail, which
 * ignores beans that have no travel id.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.NewTravelBean;

class TravelOpenClickListener implements View.OnClickListener {

    final UserJourneyAdapter adapter;
    final NewTravelBean bean;

    TravelOpenClickListener(UserJourneyAdapter mAdapter, NewTravelBean mBean) {
        adapter = mAdapter;
        bean = mBean;
    }

    public void onClick(View v) {
        adapter.openTravelDetail(bean);
    }
}
