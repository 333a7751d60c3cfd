/*
 * Fills and clears the six view fields of HomeAdapter.HomeViewHolder. bind resolves each id in the
 * source through ButterKnife's Finder and casts the view to the field type, and unbind sets the
 * six fields back to null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class HomeAdapter$HomeViewHolder$$ViewBinder<T extends HomeAdapter.HomeViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.cvListDivision = finder.castView((View) finder.findRequiredView(source, R.id.cv_list_division, "field 'cvListDivision'"), R.id.cv_list_division, "field 'cvListDivision'");
		target.llLookMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_look_more, "field 'llLookMore'"), R.id.ll_look_more, "field 'llLookMore'");
		// tv_module_title and recyclerView are also the ids HomeSecondViewHolder binds; here they
		// sit beside the division, look-more and more views, and each lookup is required, so the
		// layout must hold all six.
		target.tvModuleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_module_title, "field 'tvModuleTitle'"), R.id.tv_module_title, "field 'tvModuleTitle'");
		target.tvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
		target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.llModuleDivision = finder.castView((View) finder.findRequiredView(source, R.id.ll_module_division, "field 'llModuleDivision'"), R.id.ll_module_division, "field 'llModuleDivision'");
	}

	@Override
	public void unbind(T target) {
		target.cvListDivision = null;
		target.llLookMore = null;
		target.tvModuleTitle = null;
		target.tvMore = null;
		target.recyclerView = null;
		target.llModuleDivision = null;
	}
}
