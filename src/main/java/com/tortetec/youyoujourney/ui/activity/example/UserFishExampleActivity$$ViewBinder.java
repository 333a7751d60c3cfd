/*
 * Binds the six view fields of UserFishExampleActivity to views found in the source, failing for
 * any missing id, and sets them back to null on unbind. No listeners are attached here; the
 * activity sets its own listeners on these views after binding.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserFishExampleActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624652, "field 'tv_number_limit'");
    target.tv_number_limit = finder.castView(view, 2131624652, "field 'tv_number_limit'");
    view = finder.findRequiredView(source, 2131624124, "field 'et_signture'");
    target.et_signture = finder.castView(view, 2131624124, "field 'et_signture'");
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624125, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, 2131624125, "field 'iv_delete'");
    view = finder.findRequiredView(source, 2131624126, "field 'tv_content'");
    target.tv_content = finder.castView(view, 2131624126, "field 'tv_content'");
    view = finder.findRequiredView(source, 2131624123, "field 'll_parent_layout'");
    target.ll_parent_layout = finder.castView(view, 2131624123, "field 'll_parent_layout'");
  }

  /**
   * Only the fields are cleared; listeners the activity added to the views remain on them.
   */
  @Override
  public void unbind(T target) {
    target.tv_number_limit = null;
    target.et_signture = null;
    target.title = null;
    target.iv_delete = null;
    target.tv_content = null;
    target.ll_parent_layout = null;
  }
}
