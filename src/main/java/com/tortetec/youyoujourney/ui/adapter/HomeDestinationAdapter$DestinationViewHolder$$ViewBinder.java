/*
 * Fills and clears the two view fields of HomeDestinationAdapter.DestinationViewHolder, the title
 * text and the nested list, by resolving each id through ButterKnife's Finder, casting it, and
 * nulling both on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class HomeDestinationAdapter$DestinationViewHolder$$ViewBinder<T extends HomeDestinationAdapter.DestinationViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'"), R.id.tv_item_title, "field 'tvItemTitle'");
		target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		// Mirrors bind so that the holder keeps no view reference.
		target.tvItemTitle = null;
		target.recyclerView = null;
	}
}
