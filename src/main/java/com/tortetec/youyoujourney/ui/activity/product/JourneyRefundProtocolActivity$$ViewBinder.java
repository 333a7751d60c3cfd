/*
 * Binds twelve views from the given source into the activity's annotated fields by resource id,
 * and clears them again on unbind. bind must run before the activity touches any of these fields,
 * and unbind releases every reference it made.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Typed on the activity so the same binder also serves any subclass of it.
 */
public class JourneyRefundProtocolActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.product.JourneyRefundProtocolActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused for each lookup: findRequiredView fails with the quoted description naming the field
    // when an id is absent, then castView converts the view to that field's declared type.
    View view;
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624615, "field 'rl_choose_one'");
    target.rl_choose_one = finder.castView(view, 2131624615, "field 'rl_choose_one'");
    view = finder.findRequiredView(source, 2131624618, "field 'rl_choose_two'");
    target.rl_choose_two = finder.castView(view, 2131624618, "field 'rl_choose_two'");
    view = finder.findRequiredView(source, 2131624616, "field 'tv_un_refund'");
    target.tv_un_refund = finder.castView(view, 2131624616, "field 'tv_un_refund'");
    view = finder.findRequiredView(source, 2131624619, "field 'tv_refund'");
    target.tv_refund = finder.castView(view, 2131624619, "field 'tv_refund'");
    view = finder.findRequiredView(source, 2131624621, "field 're_one'");
    target.re_one = finder.castView(view, 2131624621, "field 're_one'");
    view = finder.findRequiredView(source, 2131624622, "field 're_two'");
    target.re_two = finder.castView(view, 2131624622, "field 're_two'");
    view = finder.findRequiredView(source, 2131624623, "field 're_three'");
    target.re_three = finder.castView(view, 2131624623, "field 're_three'");
    view = finder.findRequiredView(source, 2131624624, "field 'tv_last_protocol'");
    target.tv_last_protocol = finder.castView(view, 2131624624, "field 'tv_last_protocol'");
    view = finder.findRequiredView(source, 2131624138, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, 2131624138, "field 'btn_commit'");
    // Each lookup is independent, so the order of these pairs does not matter; only id and field
    // must match.
    view = finder.findRequiredView(source, 2131624617, "field 'iv_one'");
    target.iv_one = finder.castView(view, 2131624617, "field 'iv_one'");
    view = finder.findRequiredView(source, 2131624620, "field 'iv_two'");
    target.iv_two = finder.castView(view, 2131624620, "field 'iv_two'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind, one for one, so the activity keeps no view after unbinding; a
    // field added to bind must also be cleared here.
    target.title = null;
    target.rl_choose_one = null;
    target.rl_choose_two = null;
    target.tv_un_refund = null;
    target.tv_refund = null;
    target.re_one = null;
    target.re_two = null;
    target.re_three = null;
    target.tv_last_protocol = null;
    target.btn_commit = null;
    target.iv_one = null;
    target.iv_two = null;
  }
}
