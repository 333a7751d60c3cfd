package com.tortetec.youyoujourney.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserInfoProductLayout$$ViewBinder<T extends UserInfoProductLayout> implements ViewBinder<T> {
  /**
   * Each field is looked up by its view id and cast. findRequiredView fails if the layout lacks
   * that view.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625119, "field 'ivJourneyCover'");
    target.ivJourneyCover = finder.castView(view, 2131625119, "field 'ivJourneyCover'");
    view = finder.findRequiredView(source, 2131624755, "field 'tvJourneyName'");
    target.tvJourneyName = finder.castView(view, 2131624755, "field 'tvJourneyName'");
    view = finder.findRequiredView(source, 2131625120, "field 'tvJourneyPrice'");
    target.tvJourneyPrice = finder.castView(view, 2131625120, "field 'tvJourneyPrice'");
  }

  /**
   * Clears the bound references so the target stops holding these views.
   */
  @Override public void unbind(T target) {
    target.ivJourneyCover = null;
    target.tvJourneyName = null;
    target.tvJourneyPrice = null;
  }
}
