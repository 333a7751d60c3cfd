/*
 * Wires UserDetailInfoActivity's view fields and click handlers to the views of an inflated
 * layout, and clears them again. bind looks up each required view by resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. Four of
 * those views also get click listeners that call back into the activity. unbind nulls the same
 * fields, so bind must run before the activity touches any of them, and unbind after the views are
 * no longer needed.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.CustomRatingbar;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.tortetec.youyoujourney.widget.UserDetailFollowButton;

/**
 * T is bounded by the activity type, so every assignment below goes through fields that class
 * declares.
 */
public class UserDetailInfoActivity$$ViewBinder<T extends UserDetailInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView overwrites it. A click
    // listener must therefore be attached directly after its own lookup, before the next one
    // replaces the reference.
    View view;
    // findRequiredView throws, with the quoted field text in its message, when the id is absent. A
    // layout lacking any of these ids aborts the whole bind. castView reports a type mismatch
    // using the same text.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = (CoordinatorLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.nav_back, "field 'navBack'");
    target.navBack = (ImageView) finder.castView(view, R.id.nav_back, "field 'navBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    // The layout must declare these ids with these custom view classes, or the cast fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.iv_big_photo, "field 'mIvBigPhoto'");
    target.mIvBigPhoto = (RecyclableImageView) finder.castView(view, R.id.iv_big_photo, "field 'mIvBigPhoto'");
    view = finder.findRequiredView(source, R.id.cv_icon, "field 'cvIcon'");
    target.cvIcon = (CircleImageView) finder.castView(view, R.id.cv_icon, "field 'cvIcon'");
    view = finder.findRequiredView(source, R.id.voiceBox, "field 'voiceBox'");
    target.voiceBox = (VoiceBoxLayout) finder.castView(view, R.id.voiceBox, "field 'voiceBox'");
    view = finder.findRequiredView(source, R.id.iv_authenticated_local, "field 'ivLocalConfirm'");
    target.ivLocalConfirm = (ImageView) finder.castView(view, R.id.iv_authenticated_local, "field 'ivLocalConfirm'");
    // The id and the field name differ here. Error messages quote the field, so search the
    // activity for tvAgeCareerScore, not for the id.
    view = finder.findRequiredView(source, R.id.tv_local_confirmed, "field 'tvAgeCareerScore'");
    target.tvAgeCareerScore = (TextView) finder.castView(view, R.id.tv_local_confirmed, "field 'tvAgeCareerScore'");
    view = finder.findRequiredView(source, R.id.destination_container, "field 'llLabel'");
    target.llLabel = (LinearLayout) finder.castView(view, R.id.destination_container, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_destination1, "field 'tvTag1'");
    target.tvTag1 = (TextView) finder.castView(view, R.id.tv_destination1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_destination2, "field 'tvTag2'");
    target.tvTag2 = (TextView) finder.castView(view, R.id.tv_destination2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_destination3, "field 'tvTag3'");
    target.tvTag3 = (TextView) finder.castView(view, R.id.tv_destination3, "field 'tvTag3'");
    // The description names both the field and the click method, because a single lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onClickUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // The listener goes on the looked-up view itself. The cast above only produces the typed field
    // value.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // target is final so the anonymous listener can capture it. The activity method decides
          // whether the tap does anything.
          target.onClickUserName();
        }
      });
    view = finder.findRequiredView(source, R.id.ic_user_sex, "field 'mSexLayout'");
    target.mSexLayout = (SexAndAgeLayout) finder.castView(view, R.id.ic_user_sex, "field 'mSexLayout'");
    view = finder.findRequiredView(source, R.id.iv_is_fish, "field 'mIvIsFish'");
    target.mIvIsFish = (RecyclableImageView) finder.castView(view, R.id.iv_is_fish, "field 'mIvIsFish'");
    view = finder.findRequiredView(source, R.id.ll_score_list, "field 'mLlScoreList'");
    target.mLlScoreList = (CustomRatingbar) finder.castView(view, R.id.ll_score_list, "field 'mLlScoreList'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.ll_rating, "field 'mLlRating'");
    target.mLlRating = (LinearLayout) finder.castView(view, R.id.ll_rating, "field 'mLlRating'");
    view = finder.findRequiredView(source, R.id.tv_attention_num, "field 'mTvAttentionNum'");
    target.mTvAttentionNum = (TextView) finder.castView(view, R.id.tv_attention_num, "field 'mTvAttentionNum'");
    // Taps on the follow-count row, not on btnFollow, reach onClickFollow. btnFollow gets no
    // listener in this binder.
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention' and method 'onClickFollow'");
    target.mLlAttention = (LinearLayout) finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClickFollow();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = (TextView) finder.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'");
    // The fans row follows the same pattern as the follow row and calls onClickFans.
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'mLlFans' and method 'onClickFans'");
    target.mLlFans = (LinearLayout) finder.castView(view, R.id.ll_fans, "field 'mLlFans'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClickFans();
        }
      });
    // mRecyclerView is looked up after the header views, but lookup order has no effect beyond
    // which missing id is reported first.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    target.btnFollow = (UserDetailFollowButton) finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    // btnChat is the only button in this binder with a click binding.
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClickChat'");
    target.btnChat = (TextView) finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClickChat();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_tip, "field 'tvChangeTip'");
    target.tvChangeTip = (TextView) finder.castView(view, R.id.tv_change_tip, "field 'tvChangeTip'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    // llBottom is the last of the 31 fields set here. unbind clears the same 31.
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Only the fields are reset here. Listeners attached in bind remain on their views, and any
   * later field access from the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.mAppbar = null;
    target.mToolbar = null;
    target.navBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.collapsingToolbar = null;
    target.mIvBigPhoto = null;
    target.cvIcon = null;
    target.voiceBox = null;
    target.ivLocalConfirm = null;
    target.tvAgeCareerScore = null;
    target.llLabel = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.mTvUserName = null;
    target.mSexLayout = null;
    target.mIvIsFish = null;
    target.mLlScoreList = null;
    target.mTvScore = null;
    target.mLlRating = null;
    target.mTvAttentionNum = null;
    target.mLlAttention = null;
    target.mTvFansNum = null;
    target.mLlFans = null;
    target.mRecyclerView = null;
    target.btnFollow = null;
    target.btnChat = null;
    target.tvChangeTip = null;
    target.llBottom = null;
  }
}
