/*
 * Forwards a tap on a price row to the adapter's itemClickListener, with the entity and position
 * captured when this listener was built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;

class PriceClickListener
		implements View.OnClickListener {
	final ServicePriceListAdapter adapter;
	final JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity entity;
	final int position;

	PriceClickListener(ServicePriceListAdapter adapter, JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The listener is read at tap time, so one set after binding still gets taps; with none
		// set, taps are ignored.
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onClick(entity, position);
		}
	}
}
