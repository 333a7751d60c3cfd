/*
 * Fills and clears the view fields of the review section row. bind resolves each id in the source
 * view, casts the view to the field's type and stores it on the target. unbind sets every one of
 * those fields back to null. The row covers the reviewer's avatar, name and time, three score
 * labels, the comment text, a reply area, the reviewed product's picture and title, and the
 * empty-state and look-more views.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$CommentViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required: a layout without one of these ids makes findRequiredView throw, with
    // the quoted field text in the message.
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The three score views are plain TextViews, and the adapter sets their text straight from the
    // review entry.
    view = finder.findRequiredView(source, R.id.serviceScore, "field 'serviceScore'");
    target.serviceScore = finder.castView(view, R.id.serviceScore, "field 'serviceScore'");
    view = finder.findRequiredView(source, R.id.abilityScore, "field 'abilityScore'");
    target.abilityScore = finder.castView(view, R.id.abilityScore, "field 'abilityScore'");
    view = finder.findRequiredView(source, R.id.routeScore, "field 'routeScore'");
    target.routeScore = finder.castView(view, R.id.routeScore, "field 'routeScore'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tvReplyUser, "field 'tvReplyUser'");
    target.tvReplyUser = finder.castView(view, R.id.tvReplyUser, "field 'tvReplyUser'");
    view = finder.findRequiredView(source, R.id.tvReplyContent, "field 'tvReplyContent'");
    target.tvReplyContent = finder.castView(view, R.id.tvReplyContent, "field 'tvReplyContent'");
    view = finder.findRequiredView(source, R.id.llReplyView, "field 'llReplyView'");
    target.llReplyView = finder.castView(view, R.id.llReplyView, "field 'llReplyView'");
    view = finder.findRequiredView(source, R.id.ivProductMainPic, "field 'ivProductMainPic'");
    target.ivProductMainPic = finder.castView(view, R.id.ivProductMainPic, "field 'ivProductMainPic'");
    view = finder.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tvProductTitle, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.rlProView, "field 'rlProView'");
    target.rlProView = finder.castView(view, R.id.rlProView, "field 'rlProView'");
    // bottomView is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.appraise_layout, "field 'appraiseLayout'");
    target.appraiseLayout = finder.castView(view, R.id.appraise_layout, "field 'appraiseLayout'");
    // The resource id and the field have different names here. The holder and adapter use the
    // field name tVNoComment.
    view = finder.findRequiredView(source, R.id.tNoComment, "field 'tVNoComment'");
    target.tVNoComment = finder.castView(view, R.id.tNoComment, "field 'tVNoComment'");
    view = finder.findRequiredView(source, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    target.tvLookMoreRight = finder.castView(view, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    view = finder.findRequiredView(source, R.id.rlLookMoreComment, "field 'rlLookMoreComment'");
    target.rlLookMoreComment = finder.castView(view, R.id.rlLookMoreComment, "field 'rlLookMoreComment'");
  }

  @Override
  public void unbind(T target) {
    target.llComment = null;
    target.ivUserIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.serviceScore = null;
    target.abilityScore = null;
    target.routeScore = null;
    target.tvContent = null;
    target.linearLayout = null;
    target.tvReplyUser = null;
    target.tvReplyContent = null;
    target.llReplyView = null;
    target.ivProductMainPic = null;
    target.tvProductTitle = null;
    target.rlProView = null;
    target.bottomView = null;
    target.appraiseLayout = null;
    target.tVNoComment = null;
    target.tvLookMoreRight = null;
    target.rlLookMoreComment = null;
  }
}
