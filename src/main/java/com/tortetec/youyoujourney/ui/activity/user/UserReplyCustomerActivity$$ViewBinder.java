/*
 * Binds the reply screen's views into UserReplyCustomerActivity's fields and attaches click
 * listeners to the submit button, the back button and the journey row. bind must run before the
 * activity uses any of these fields. unbind clears only the twelve view fields and leaves the
 * three listeners on their views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserReplyCustomerActivity$$ViewBinder<T extends UserReplyCustomerActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, so the layout must contain
    // every id looked up here. The quoted text only names the field in that failure message.
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    // castView gets the same id as the lookup, so a type mismatch is reported against the same
    // field.
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624198, "field 'layout_content'");
    target.layout_content = finder.castView(view, 2131624198, "field 'layout_content'");
    view = finder.findRequiredView(source, 2131624240, "field 'iv_user_icon'");
    target.iv_user_icon = finder.castView(view, 2131624240, "field 'iv_user_icon'");
    view = finder.findRequiredView(source, 2131624628, "field 'tv_comment_time'");
    target.tv_comment_time = finder.castView(view, 2131624628, "field 'tv_comment_time'");
    view = finder.findRequiredView(source, 2131624241, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, 2131624241, "field 'tv_user_name'");
    view = finder.findRequiredView(source, 2131624629, "field 'service_score'");
    target.service_score = finder.castView(view, 2131624629, "field 'service_score'");
    view = finder.findRequiredView(source, 2131624630, "field 'ability_score'");
    target.ability_score = finder.castView(view, 2131624630, "field 'ability_score'");
    view = finder.findRequiredView(source, 2131624631, "field 'route_score'");
    target.route_score = finder.castView(view, 2131624631, "field 'route_score'");
    view = finder.findRequiredView(source, 2131624632, "field 'tv_comment_content'");
    target.tv_comment_content = finder.castView(view, 2131624632, "field 'tv_comment_content'");
    view = finder.findRequiredView(source, 2131624634, "field 'iv_journey_view'");
    target.iv_journey_view = finder.castView(view, 2131624634, "field 'iv_journey_view'");
    view = finder.findRequiredView(source, 2131624635, "field 'iv_journey_name'");
    target.iv_journey_name = finder.castView(view, 2131624635, "field 'iv_journey_name'");
    view = finder.findRequiredView(source, 2131624636, "field 'et_reply'");
    target.et_reply = finder.castView(view, 2131624636, "field 'et_reply'");
    // The three click targets are not stored in fields. Each listener is built from the binder and
    // the target, and the description names onCall as the handler.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onCall'");
    view.setOnClickListener(new ReplyCustomerSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_back, "method 'onCall'");
    view.setOnClickListener(new ReplyCustomerBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_journey, "method 'onCall'");
    view.setOnClickListener(new ReplyCustomerJourneyClickListener(this, target));
  }

  /**
   * Nulling the fields drops the activity's references to the views. Listeners already set on
   * views are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.layout_content = null;
    target.iv_user_icon = null;
    target.tv_comment_time = null;
    target.tv_user_name = null;
    target.service_score = null;
    target.ability_score = null;
    target.route_score = null;
    target.tv_comment_content = null;
    target.iv_journey_view = null;
    target.iv_journey_name = null;
    target.et_reply = null;
  }
}
