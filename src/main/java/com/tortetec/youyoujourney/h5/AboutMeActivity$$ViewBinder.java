/*
 * Copies view references from a layout into the eighteen widget fields of an AboutMeActivity and
 * later clears them. bind looks up each view by id through the Finder, which requires the view to
 * be present, then casts it to the field's declared type. unbind nulls the same fields so the
 * activity stops holding the views. Both methods touch the same field set, so a field added to one
 * must be added to the other.
 */
package com.tortetec.youyoujourney.h5;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.tortetec.youyoujourney.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {
  /**
   * source is the root object the Finder searches. The quoted text such as "field 'mHead'" only
   * names the field in the error raised when a required view is missing, so a layout without one
   * of these ids fails at bind time rather than later with a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_head_layout, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.public_head_layout, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'mTvIntroduction'");
    view = finder.findRequiredView(source, R.id.et_signature, "field 'mEtSignature'");
    target.mEtSignature = finder.castView(view, R.id.et_signature, "field 'mEtSignature'");
    // From here most lookups pass a numeric id instead of an R.id constant; each number must match
    // a view id in the layout the activity set as content, and the same number is used for both
    // the lookup and the cast.
    view = finder.findRequiredView(source, 2131624125, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, 2131624125, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'mTvTipContent'");
    target.mTvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'mTvTipContent'");
    view = finder.findRequiredView(source, 2131624122, "field 'mLlEdit'");
    target.mLlEdit = finder.castView(view, 2131624122, "field 'mLlEdit'");
    view = finder.findRequiredView(source, 2131624108, "field 'mTvBriefTitle'");
    target.mTvBriefTitle = finder.castView(view, 2131624108, "field 'mTvBriefTitle'");
    view = finder.findRequiredView(source, 2131624114, "field 'mEtBrief'");
    target.mEtBrief = finder.castView(view, 2131624114, "field 'mEtBrief'");
    view = finder.findRequiredView(source, 2131624115, "field 'mIvDeleteBrief'");
    target.mIvDeleteBrief = finder.castView(view, 2131624115, "field 'mIvDeleteBrief'");
    view = finder.findRequiredView(source, 2131624117, "field 'mTvBriefTip'");
    target.mTvBriefTip = finder.castView(view, 2131624117, "field 'mTvBriefTip'");
    view = finder.findRequiredView(source, 2131624112, "field 'mLlEditBrief'");
    target.mLlEditBrief = finder.castView(view, 2131624112, "field 'mLlEditBrief'");
    view = finder.findRequiredView(source, 2131624118, "field 'mTvShowBrief'");
    target.mTvShowBrief = finder.castView(view, 2131624118, "field 'mTvShowBrief'");
    view = finder.findRequiredView(source, 2131624110, "field 'mTvIntroductionTitle'");
    target.mTvIntroductionTitle = finder.castView(view, 2131624110, "field 'mTvIntroductionTitle'");
    view = finder.findRequiredView(source, 2131624116, "field 'mTvBriefCurrentInputTip'");
    target.mTvBriefCurrentInputTip = finder.castView(view, 2131624116, "field 'mTvBriefCurrentInputTip'");
    view = finder.findRequiredView(source, 2131624109, "field 'mTvBriefEditButton'");
    target.mTvBriefEditButton = finder.castView(view, 2131624109, "field 'mTvBriefEditButton'");
    view = finder.findRequiredView(source, 2131624121, "field 'mTvIntroductionEditButton'");
    target.mTvIntroductionEditButton = finder.castView(view, 2131624121, "field 'mTvIntroductionEditButton'");
    view = finder.findRequiredView(source, 2131624106, "field 'mRlEditBrief'");
    target.mRlEditBrief = finder.castView(view, 2131624106, "field 'mRlEditBrief'");
    view = finder.findRequiredView(source, 2131624119, "field 'mRlEditIntroduction'");
    target.mRlEditIntroduction = finder.castView(view, 2131624119, "field 'mRlEditIntroduction'");
  }

  /**
   * Called with the same target that bind filled; after it returns every field listed here is
   * null, so any later code touching these views would get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mHead = null;
    target.mTvIntroduction = null;
    target.mEtSignature = null;
    target.mIvDelete = null;
    target.mTvTipContent = null;
    target.mLlEdit = null;
    target.mTvBriefTitle = null;
    target.mEtBrief = null;
    target.mIvDeleteBrief = null;
    target.mTvBriefTip = null;
    target.mLlEditBrief = null;
    target.mTvShowBrief = null;
    target.mTvIntroductionTitle = null;
    target.mTvBriefCurrentInputTip = null;
    target.mTvBriefEditButton = null;
    target.mTvIntroductionEditButton = null;
    target.mRlEditBrief = null;
    target.mRlEditIntroduction = null;
  }
}
