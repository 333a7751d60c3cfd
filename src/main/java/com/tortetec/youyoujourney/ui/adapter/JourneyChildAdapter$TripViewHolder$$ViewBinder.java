/*
 * Connects each view field of a JourneyChildAdapter$TripViewHolder to the view with the matching
 * id inside the trip row layout, and clears those fields again. bind looks up each id in source
 * through the Finder and casts the found view to the field's declared type, while unbind sets each
 * of the same eleven fields back to null. ButterKnife.bind in the holder's constructor reaches
 * this class, so bind runs once per holder, before the adapter fills any field.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class JourneyChildAdapter$TripViewHolder$$ViewBinder<T extends JourneyChildAdapter$TripViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids yields no holder at all.
    view = finder.findRequiredView(source, 2131624261, "field 'ivIcon'");
    // castView fails with the same description when the found view is not of the field's type.
    target.ivIcon = finder.castView(view, 2131624261, "field 'ivIcon'");
    view = finder.findRequiredView(source, 2131625145, "field 'flIcon'");
    target.flIcon = finder.castView(view, 2131625145, "field 'flIcon'");
    view = finder.findRequiredView(source, 2131624241, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131624241, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131624263, "field 'tvUserDesc'");
    target.tvUserDesc = finder.castView(view, 2131624263, "field 'tvUserDesc'");
    view = finder.findRequiredView(source, 2131624871, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, 2131624871, "field 'tvFollow'");
    // Ids appear both as R.id constants and as plain numbers, and both are looked up the same way,
    // so each number has to keep matching the id used in the layout.
    view = finder.findRequiredView(source, R.id.sexLayout, "field 'sexLayout'");
    target.sexLayout = finder.castView(view, R.id.sexLayout, "field 'sexLayout'");
    view = finder.findRequiredView(source, 2131625144, "field 'rlItemLcTop'");
    target.rlItemLcTop = finder.castView(view, 2131625144, "field 'rlItemLcTop'");
    view = finder.findRequiredView(source, R.id.ivItemLcMidImg, "field 'ivItemLcMidImg'");
    target.ivItemLcMidImg = finder.castView(view, R.id.ivItemLcMidImg, "field 'ivItemLcMidImg'");
    view = finder.findRequiredView(source, R.id.journeyState_lc, "field 'journeyStateLc'");
    target.journeyStateLc = finder.castView(view, R.id.journeyState_lc, "field 'journeyStateLc'");
    view = finder.findRequiredView(source, 2131625070, "field 'tvItemLcMidTitle'");
    target.tvItemLcMidTitle = finder.castView(view, 2131625070, "field 'tvItemLcMidTitle'");
    view = finder.findRequiredView(source, 2131625060, "field 'flItemLcMidImg'");
    target.flItemLcMidImg = finder.castView(view, 2131625060, "field 'flItemLcMidImg'");
  }

  /**
   * Only the holder's references are dropped; the views and the listeners set on them stay as they
   * are.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.flIcon = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.tvFollow = null;
    target.sexLayout = null;
    target.rlItemLcTop = null;
    target.ivItemLcMidImg = null;
    target.journeyStateLc = null;
    target.tvItemLcMidTitle = null;
    target.flItemLcMidImg = null;
  }
}
