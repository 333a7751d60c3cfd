/*
 * Binds the publish-result screen's title bar and its two buttons from their layout ids into the
 * activity's fields. unbind sets all three back to null.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyPublishResultActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.product.JourneyPublishResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field name is passed along so a missing required view can be reported by name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'");
    target.btn_continue = finder.castView(view, R.id.btn_continue, "field 'btn_continue'");
    view = finder.findRequiredView(source, R.id.btn_get_detail, "field 'btn_get_detail'");
    target.btn_get_detail = finder.castView(view, R.id.btn_get_detail, "field 'btn_get_detail'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.btn_continue = null;
    target.btn_get_detail = null;
  }
}
