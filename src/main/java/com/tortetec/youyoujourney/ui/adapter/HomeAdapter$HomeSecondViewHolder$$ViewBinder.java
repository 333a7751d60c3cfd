/*
 * Fills and clears the four view fields of HomeAdapter.HomeSecondViewHolder, the module row that
 * HomeAdapter rebinds for each module. bind resolves each id in the source through ButterKnife's
 * Finder and casts it, and unbind nulls the same four fields.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class HomeAdapter$HomeSecondViewHolder$$ViewBinder<T extends HomeAdapter.HomeSecondViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvModuleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_module_title, "field 'tvModuleTitle'"), R.id.tv_module_title, "field 'tvModuleTitle'");
		target.tvModuleDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_module_desc, "field 'tvModuleDesc'"), R.id.tv_module_desc, "field 'tvModuleDesc'");
		target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.tvLookMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore'"), R.id.tv_look_more, "field 'tvLookMore'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields bind set, so the holder keeps no reference to the row's views
		// after unbinding.
		target.tvModuleTitle = null;
		target.tvModuleDesc = null;
		target.recyclerView = null;
		target.tvLookMore = null;
	}
}
