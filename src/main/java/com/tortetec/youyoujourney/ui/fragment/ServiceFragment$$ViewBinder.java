/*
 * Connects ServiceFragment's view fields to views in an inflated hierarchy through ButterKnife's
 * Finder. bind fills twenty-two fields, each by looking up a required id in source and casting the
 * result to the field's declared type. unbind sets the same twenty-two fields back to null. The
 * fields are assigned directly from this class, so they must stay at least package-visible in
 * ServiceFragment.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 ServiceFragment 的视图，各 id 必须在 activity_service 布局里。
 */
public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ViewBinder<T> {
  /**
   * Each field takes two calls that both use the same id. findRequiredView fails with an error
   * quoting the field description when the id is absent from source. castView then converts the
   * View to the field's type and fails with that same description on a type mismatch. So dropping
   * or retyping any of these ids in the layout breaks binding at runtime, not at compile time.
   * When renaming an id, change it in both calls.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.headLayout, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.headLayout, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.float_btn, "field 'mFloatButton'");
    target.mFloatButton = finder.castView(view, R.id.float_btn, "field 'mFloatButton'");
    view = finder.findRequiredView(source, R.id.fl_rank, "field 'flRank'");
    target.flRank = finder.castView(view, R.id.fl_rank, "field 'flRank'");
    view = finder.findRequiredView(source, R.id.fl_select, "field 'flSelect'");
    target.flSelect = finder.castView(view, R.id.fl_select, "field 'flSelect'");
    view = finder.findRequiredView(source, R.id.fl_over_back, "field 'flOverBack'");
    target.flOverBack = finder.castView(view, R.id.fl_over_back, "field 'flOverBack'");
    view = finder.findRequiredView(source, R.id.cv_close, "field 'cvClose'");
    target.cvClose = finder.castView(view, R.id.cv_close, "field 'cvClose'");
    view = finder.findRequiredView(source, R.id.fl_over_item, "field 'flOverItem'");
    target.flOverItem = finder.castView(view, R.id.fl_over_item, "field 'flOverItem'");
    view = finder.findRequiredView(source, R.id.item_rank_score, "field 'itemRankOfScore'");
    target.itemRankOfScore = finder.castView(view, R.id.item_rank_score, "field 'itemRankOfScore'");
    view = finder.findRequiredView(source, R.id.tv_regular_score, "field 'tvRegularScore'");
    target.tvRegularScore = finder.castView(view, R.id.tv_regular_score, "field 'tvRegularScore'");
    view = finder.findRequiredView(source, R.id.tv_regular_price_high, "field 'tvRegularPriceHigh'");
    target.tvRegularPriceHigh = finder.castView(view, R.id.tv_regular_price_high, "field 'tvRegularPriceHigh'");
    view = finder.findRequiredView(source, R.id.tv_regular_price_low, "field 'tvRegularPriceLow'");
    target.tvRegularPriceLow = finder.castView(view, R.id.tv_regular_price_low, "field 'tvRegularPriceLow'");
    view = finder.findRequiredView(source, R.id.tv_regular_default, "field 'tvRegularDefault'");
    target.tvRegularDefault = finder.castView(view, R.id.tv_regular_default, "field 'tvRegularDefault'");
    view = finder.findRequiredView(source, R.id.item_select_sex, "field 'itemSelectOfSex'");
    target.itemSelectOfSex = finder.castView(view, R.id.item_select_sex, "field 'itemSelectOfSex'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_item_all, "field 'tvItemAll'");
    target.tvItemAll = finder.castView(view, R.id.tv_item_all, "field 'tvItemAll'");
    view = finder.findRequiredView(source, R.id.tv_item_male, "field 'tvItemMale'");
    target.tvItemMale = finder.castView(view, R.id.tv_item_male, "field 'tvItemMale'");
    view = finder.findRequiredView(source, R.id.tv_item_female, "field 'tvItemFemale'");
    target.tvItemFemale = finder.castView(view, R.id.tv_item_female, "field 'tvItemFemale'");
    view = finder.findRequiredView(source, R.id.doubleSeekBar, "field 'doubleSeekBar'");
    target.doubleSeekBar = finder.castView(view, R.id.doubleSeekBar, "field 'doubleSeekBar'");
    // The id rv_choose and the field recyclerView have different names. The description string
    // names the field, so binding errors mention recyclerView rather than the id.
    view = finder.findRequiredView(source, R.id.rv_choose, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_choose, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Clears every field that bind assigned. A field added to bind must also be nulled here, or the
   * fragment keeps a reference to a view from a destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mHeadLayout = null;
    target.mFloatButton = null;
    target.flRank = null;
    target.flSelect = null;
    target.flOverBack = null;
    target.cvClose = null;
    target.flOverItem = null;
    target.itemRankOfScore = null;
    target.tvRegularScore = null;
    target.tvRegularPriceHigh = null;
    target.tvRegularPriceLow = null;
    target.tvRegularDefault = null;
    target.itemSelectOfSex = null;
    target.tvSelect = null;
    target.tvRank = null;
    target.tvItemAll = null;
    target.tvItemMale = null;
    target.tvItemFemale = null;
    target.doubleSeekBar = null;
    target.recyclerView = null;
    target.btnConfirm = null;
  }
}
