/*
 * Binds the cover image, name and price views of a UserInfoProductLayout. bind looks up each
 * required view by id in the source, fails with the quoted field description if it is absent, then
 * casts it and assigns the target's field. unbind resets those three fields to null.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.tortetec.youyoujourney.R;

public class UserInfoProductLayout$$ViewBinder<T extends UserInfoProductLayout> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivJourneyCover, "field 'ivJourneyCover'");
    target.ivJourneyCover = finder.castView(view, R.id.ivJourneyCover, "field 'ivJourneyCover'");
    view = finder.findRequiredView(source, R.id.tvJourneyName, "field 'tvJourneyName'");
    target.tvJourneyName = finder.castView(view, R.id.tvJourneyName, "field 'tvJourneyName'");
    view = finder.findRequiredView(source, R.id.tvJourneyPrice, "field 'tvJourneyPrice'");
    target.tvJourneyPrice = finder.castView(view, R.id.tvJourneyPrice, "field 'tvJourneyPrice'");
  }

  @Override public void unbind(T target) {
    target.ivJourneyCover = null;
    target.tvJourneyName = null;
    target.tvJourneyPrice = null;
  }
}
