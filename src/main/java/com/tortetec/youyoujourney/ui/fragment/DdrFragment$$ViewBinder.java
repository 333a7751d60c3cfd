/*
 * Binds the fragment's view fields and later clears them. bind looks up each required view by
 * resource id in the source and casts it into the matching field on the target. unbind sets all
 * fifteen of those fields back to null.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife;

public class DdrFragment$$ViewBinder<T extends com.tortetec.youyoujourney.ui.fragment.DdrFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored in its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.content_view_pager, "field 'mViewPager'");
    // Some lookups use a literal int id instead of an R.id constant, and the same literal is
    // passed to castView.
    view = finder.findRequiredView(source, 2131624882, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, 2131624882, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.do_rank, "field 'mFlRank'");
    target.mFlRank = finder.castView(view, R.id.do_rank, "field 'mFlRank'");
    view = finder.findRequiredView(source, 2131624884, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, 2131624884, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.do_select, "field 'mFlSelect'");
    target.mFlSelect = finder.castView(view, R.id.do_select, "field 'mFlSelect'");
    view = finder.findRequiredView(source, 2131624897, "field 'mDoItem'");
    target.mDoItem = finder.castView(view, 2131624897, "field 'mDoItem'");
    view = finder.findRequiredView(source, R.id.do_back, "field 'mFlDoBack'");
    target.mFlDoBack = finder.castView(view, R.id.do_back, "field 'mFlDoBack'");
    view = finder.findRequiredView(source, R.id.item_rank_score, "field 'mItemRankOfScore'");
    target.mItemRankOfScore = finder.castView(view, R.id.item_rank_score, "field 'mItemRankOfScore'");
    view = finder.findRequiredView(source, R.id.tv_male, "field 'mTvMale'");
    target.mTvMale = finder.castView(view, R.id.tv_male, "field 'mTvMale'");
    view = finder.findRequiredView(source, R.id.tv_female, "field 'mTvFemale'");
    target.mTvFemale = finder.castView(view, R.id.tv_female, "field 'mTvFemale'");
    view = finder.findRequiredView(source, R.id.item_select_sex, "field 'mItemSelectOfSex'");
    target.mItemSelectOfSex = finder.castView(view, R.id.item_select_sex, "field 'mItemSelectOfSex'");
    view = finder.findRequiredView(source, 2131624929, "field 'mTvRegularDefault'");
    target.mTvRegularDefault = finder.castView(view, 2131624929, "field 'mTvRegularDefault'");
    view = finder.findRequiredView(source, 2131624930, "field 'mTvRegularScore'");
    target.mTvRegularScore = finder.castView(view, 2131624930, "field 'mTvRegularScore'");
    view = finder.findRequiredView(source, 2131624407, "field 'viewPagerContent'");
    target.viewPagerContent = finder.castView(view, 2131624407, "field 'viewPagerContent'");
  }

  @Override
  public void unbind(T target) {
    target.mHead = null;
    target.mViewPager = null;
    target.mTvRank = null;
    target.mFlRank = null;
    target.mTvSelect = null;
    target.mFlSelect = null;
    target.mDoItem = null;
    target.mFlDoBack = null;
    target.mItemRankOfScore = null;
    target.mTvMale = null;
    target.mTvFemale = null;
    target.mItemSelectOfSex = null;
    target.mTvRegularDefault = null;
    target.mTvRegularScore = null;
    target.viewPagerContent = null;
  }
}
