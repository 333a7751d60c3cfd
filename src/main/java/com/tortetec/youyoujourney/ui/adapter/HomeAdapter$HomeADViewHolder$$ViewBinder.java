/*
 * Fills the view fields of HomeAdapter.HomeADViewHolder from a bound layout and clears them again.
 * bind looks up each of the five ids in the given source through ButterKnife's Finder, then casts
 * each view to the field's declared type; unbind sets the same five fields back to null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class HomeAdapter$HomeADViewHolder$$ViewBinder<T extends HomeAdapter.HomeADViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A required lookup fails with an error naming the quoted field when the id is absent, so
		// the layout must contain all five ids.
		target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_home_top_foot, "field 'viewPager'"), R.id.vp_home_top_foot, "field 'viewPager'");
		target.dotsLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_home_recommend_pager, "field 'dotsLl'"), R.id.ll_home_recommend_pager, "field 'dotsLl'");
		target.cvAd = finder.castView((View) finder.findRequiredView(source, R.id.cv_ad, "field 'cvAd'"), R.id.cv_ad, "field 'cvAd'");
		target.cvSelectService = finder.castView((View) finder.findRequiredView(source, R.id.cv_select_service, "field 'cvSelectService'"), R.id.cv_select_service, "field 'cvSelectService'");
		target.cvSelectJourney = finder.castView((View) finder.findRequiredView(source, R.id.cv_select_journey, "field 'cvSelectJourney'"), R.id.cv_select_journey, "field 'cvSelectJourney'");
	}

	@Override
	public void unbind(T target) {
		target.viewPager = null;
		target.dotsLl = null;
		target.cvAd = null;
		target.cvSelectService = null;
		target.cvSelectJourney = null;
	}
}
