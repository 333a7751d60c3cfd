/*
 * Fills and clears the view fields of a travel section row. bind finds each id in the source view,
 * casts the view to the field's type and assigns it; unbind nulls them. The row holds a container
 * and an empty hint, left and right TravelLayout cards, a look-more label and area, and a publish
 * button.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$TravelViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$TravelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required: an absent id makes findRequiredView throw, with the quoted field text
    // in the message.
    view = finder.findRequiredView(source, R.id.llHaveTravel, "field 'llHaveTravel'");
    target.llHaveTravel = finder.castView(view, R.id.llHaveTravel, "field 'llHaveTravel'");
    view = finder.findRequiredView(source, R.id.tvNoTravel, "field 'tvNoTravel'");
    target.tvNoTravel = finder.castView(view, R.id.tvNoTravel, "field 'tvNoTravel'");
    view = finder.findRequiredView(source, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    target.tvLookMoreRight = finder.castView(view, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    view = finder.findRequiredView(source, R.id.travelLayoutLeft, "field 'travelLayoutLeft'");
    target.travelLayoutLeft = finder.castView(view, R.id.travelLayoutLeft, "field 'travelLayoutLeft'");
    view = finder.findRequiredView(source, R.id.travelLayoutRight, "field 'travelLayoutRight'");
    target.travelLayoutRight = finder.castView(view, R.id.travelLayoutRight, "field 'travelLayoutRight'");
    view = finder.findRequiredView(source, R.id.rlLookMoreTravel, "field 'rlLookMoreTravel'");
    target.rlLookMoreTravel = finder.castView(view, R.id.rlLookMoreTravel, "field 'rlLookMoreTravel'");
    view = finder.findRequiredView(source, R.id.btnPublishTravel, "field 'btnPublishTravel'");
    target.btnPublishTravel = finder.castView(view, R.id.btnPublishTravel, "field 'btnPublishTravel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the holder's references to the row's views.
    target.llHaveTravel = null;
    target.tvNoTravel = null;
    target.tvLookMoreRight = null;
    target.travelLayoutLeft = null;
    target.travelLayoutRight = null;
    target.rlLookMoreTravel = null;
    target.btnPublishTravel = null;
  }
}
