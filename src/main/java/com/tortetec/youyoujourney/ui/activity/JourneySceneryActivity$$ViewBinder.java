/*
 * Binds JourneySceneryActivity's twelve view fields to the views with matching ids in bind, and
 * sets all twelve back to null in unbind. Each lookup goes through findRequiredView, so a missing
 * id fails at bind time with a message that names the field. castView converts each found view to
 * the field's declared type, so the layout must use compatible widgets; for example, fl_container
 * must be a LinearLayout because mFlContainer is declared as one. The recycler view and the
 * refresh layout are not bound here, because the activity builds them in code.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class JourneySceneryActivity$$ViewBinder<T extends JourneySceneryActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // fl_content is the frame that later receives the code-built refresh layout, and the activity
    // also uses it as a click target for closing the emoji panel.
    target.mFrameContent = finder.castView((View) finder.findRequiredView(source, R.id.fl_content, "field 'mFrameContent'"), R.id.fl_content, "field 'mFrameContent'");
    target.mIbLike = finder.castView((View) finder.findRequiredView(source, R.id.ib_like, "field 'mIbLike'"), R.id.ib_like, "field 'mIbLike'");
    target.mEtCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.et_comment_content, "field 'mEtCommentContent'"), R.id.et_comment_content, "field 'mEtCommentContent'");
    target.mIvEmoticonsNormal = finder.castView((View) finder.findRequiredView(source, R.id.iv_emoticons_normal, "field 'mIvEmoticonsNormal'"), R.id.iv_emoticons_normal, "field 'mIvEmoticonsNormal'");
    target.mIvEmoticonsChecked = finder.castView((View) finder.findRequiredView(source, R.id.iv_emoticons_checked, "field 'mIvEmoticonsChecked'"), R.id.iv_emoticons_checked, "field 'mIvEmoticonsChecked'");
    target.mTvSend = finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'"), R.id.tv_send, "field 'mTvSend'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_face, "field 'mViewPager'"), R.id.vp_face, "field 'mViewPager'");
    target.mLlFaceContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_face_container, "field 'mLlFaceContainer'"), R.id.ll_face_container, "field 'mLlFaceContainer'");
    target.mActivityJourneyScenery = finder.castView((View) finder.findRequiredView(source, R.id.activity_journey_scenery, "field 'mActivityJourneyScenery'"), R.id.activity_journey_scenery, "field 'mActivityJourneyScenery'");
    target.mHeadLayout = finder.castView((View) finder.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout'"), R.id.head_layout, "field 'mHeadLayout'");
    target.mFlContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
    target.mLikePb = finder.castView((View) finder.findRequiredView(source, R.id.pb_like, "field 'mLikePb'"), R.id.pb_like, "field 'mLikePb'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, the activity must not touch these fields, since each one is null.
    target.mFrameContent = null;
    target.mIbLike = null;
    target.mEtCommentContent = null;
    target.mIvEmoticonsNormal = null;
    target.mIvEmoticonsChecked = null;
    target.mTvSend = null;
    target.mViewPager = null;
    target.mLlFaceContainer = null;
    target.mActivityJourneyScenery = null;
    target.mHeadLayout = null;
    target.mFlContainer = null;
    target.mLikePb = null;
  }
}
