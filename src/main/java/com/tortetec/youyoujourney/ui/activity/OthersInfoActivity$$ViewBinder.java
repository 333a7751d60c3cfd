/*
 * Connects OthersInfoActivity's six view fields to its layout: bind looks each view up by id,
 * casts it into the matching field, and gives the back and message buttons click listeners built
 * from this binder and the target; unbind clears the same fields.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class OthersInfoActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.OthersInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, 2131624783, "field 'mBtnBack' and method 'closeActicity'");
    target.mBtnBack = finder.castView(view, 2131624783, "field 'mBtnBack'");
    // The listener is attached to the raw view found above, not to the cast field, so it works
    // whatever type the field has.
    view.setOnClickListener(new OthersInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131624806, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624806, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624807, "field 'mBtnMsg' and method 'showPop'");
    target.mBtnMsg = finder.castView(view, 2131624807, "field 'mBtnMsg'");
    view.setOnClickListener(new OthersInfoMsgClickListener(this, target));
    view = finder.findRequiredView(source, 2131624701, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, 2131624701, "field 'mLlTitle'");
    view = finder.findRequiredView(source, 2131624171, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624171, "field 'mListView'");
    view = finder.findRequiredView(source, 2131624292, "field 'mActiviyOthersInfoView'");
    target.mActiviyOthersInfoView = finder.castView(view, 2131624292, "field 'mActiviyOthersInfoView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views once unbinding happens.
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mBtnMsg = null;
    target.mLlTitle = null;
    target.mListView = null;
    target.mActiviyOthersInfoView = null;
  }
}
