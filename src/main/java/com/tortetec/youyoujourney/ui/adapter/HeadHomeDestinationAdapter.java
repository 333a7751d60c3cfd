/*
 * Shows a list of destinations as one text row per entry, holding its area name, with a click
 * handler built from the adapter and that entry. The list passed to the constructor is kept as the
 * same reference, not copied. Changes to it therefore need the caller to notify the adapter, and a
 * null list gives zero rows.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class HeadHomeDestinationAdapter extends RecyclerView.Adapter<HeadHomeDestinationAdapter.HeadHomeItemViewHolder> {

	private final List<DestinationListBean.DatasEntity.DestlistEntity> destinations;
	OnDestinationClickListener listener;

	public HeadHomeDestinationAdapter(List<DestinationListBean.DatasEntity.DestlistEntity> destinations) {
		this.destinations = destinations;
	}

	@Override
	public HeadHomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HeadHomeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_home_destination,parent,false));
	}

	/**
	 * Returns this for chaining; the handler made on bind is attached whether or not a listener
	 * was set.
	 */
	public HeadHomeDestinationAdapter setListener(OnDestinationClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onBindViewHolder(HeadHomeItemViewHolder holder, final int position) {
		// This null guard matches getItemCount, which reports zero rows for a null list.
		if (destinations != null) {
			DestinationListBean.DatasEntity.DestlistEntity entity = destinations.get(position);
			holder.tvLocationName.setText(entity.areaname);
			holder.itemView.setOnClickListener(new DestinationClickListener(this, entity));
		}

	}

	@Override
	public int getItemCount() {
		return destinations != null ? destinations.size(): 0 ;
	}

	public static class HeadHomeItemViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.tv_location_name)
		TextView tvLocationName;

		public HeadHomeItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}

}
