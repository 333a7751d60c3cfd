/*
 * Opens the detail screen for the tapped post, passing its travel id and the adapter's isMine
 * flag; a post without a travel id ignores the tap.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;

class TravelItemClickListener implements View.OnClickListener {

	final TravelListAdapter adapter;
	final TravlelistEntity entity;

	TravelItemClickListener(TravelListAdapter adapter, TravlelistEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(entity.travelid)) {
			return;
		}

		// adapter.context must be a TravelListPagerActivity, because the start below casts it to
		// that type and asks for a result with request code 86.
		Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
		intent.putExtra("travelId", entity.travelid);
		intent.putExtra("isMine", adapter.isMine);
		((TravelListPagerActivity)adapter.context).startActivityForResult(intent, 86);

	}
}
