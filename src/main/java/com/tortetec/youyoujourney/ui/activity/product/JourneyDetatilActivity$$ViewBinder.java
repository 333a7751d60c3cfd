/*
 * Connects a JourneyDetatilActivity to its inflated layout. bind looks up each view by resource id
 * in source through the Finder, casts it to the type of the matching target field and stores it
 * there. It also puts click listeners on the three views whose descriptions name titleClick; these
 * match the three ids in the activity's @OnClick, and each listener is built from this binder and
 * the target. unbind sets every field that bind assigned back to null. The activity's own code,
 * such as bindClickListeners and showAllSections, reads these fields, so bind has to run before
 * that code and unbind after it.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class JourneyDetatilActivity$$ViewBinder<T extends JourneyDetatilActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through the same finder and source pair, and each field assignment stands on
   * its own. The only ordering that matters is that each listener goes on the view fetched just
   * before it.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // A single scratch variable reused for every lookup. Each setOnClickListener acts on whatever
    // it holds at that moment, so no lookup may be placed between a find and its listener.
    View view;
    // findRequiredView throws, quoting the description string, when source has no view with this
    // id, so every view bound here must exist in the layout. castView then casts to the field's
    // declared type and quotes the same description if the type does not match.
    view = finder.findRequiredView(source, 2131624076, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624076, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624133, "field 'mLldots'");
    target.mLldots = finder.castView(view, 2131624133, "field 'mLldots'");
    view = finder.findRequiredView(source, 2131624260, "field 'mLlviewPager'");
    target.mLlviewPager = finder.castView(view, 2131624260, "field 'mLlviewPager'");
    view = finder.findRequiredView(source, 2131624987, "field 'mTvJourneyTitle'");
    target.mTvJourneyTitle = finder.castView(view, 2131624987, "field 'mTvJourneyTitle'");
    view = finder.findRequiredView(source, 2131624988, "field 'mTvJournryDes'");
    target.mTvJournryDes = finder.castView(view, 2131624988, "field 'mTvJournryDes'");
    // c2, c4, c5 and c6 are the info rows. The activity later writes into each row's valueText and
    // puts a listener on c2, so these assignments must already be done.
    view = finder.findRequiredView(source, 2131624399, "field 'c2'");
    target.c2 = finder.castView(view, 2131624399, "field 'c2'");
    view = finder.findRequiredView(source, 2131624788, "field 'c4'");
    target.c4 = finder.castView(view, 2131624788, "field 'c4'");
    view = finder.findRequiredView(source, 2131624789, "field 'c5'");
    target.c5 = finder.castView(view, 2131624789, "field 'c5'");
    view = finder.findRequiredView(source, 2131624790, "field 'c6'");
    target.c6 = finder.castView(view, 2131624790, "field 'c6'");
    view = finder.findRequiredView(source, 2131624493, "field 'mTvCollectNum'");
    target.mTvCollectNum = finder.castView(view, 2131624493, "field 'mTvCollectNum'");
    view = finder.findRequiredView(source, 2131624494, "field 'flContainerCollect'");
    target.flContainerCollect = finder.castView(view, 2131624494, "field 'flContainerCollect'");
    view = finder.findRequiredView(source, 2131624492, "field 'llCollect'");
    target.llCollect = finder.castView(view, 2131624492, "field 'llCollect'");
    view = finder.findRequiredView(source, 2131624261, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131624261, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131624241, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, 2131624241, "field 'mTvUserName'");
    view = finder.findRequiredView(source, 2131624263, "field 'mTvUserDesc'");
    target.mTvUserDesc = finder.castView(view, 2131624263, "field 'mTvUserDesc'");
    view = finder.findRequiredView(source, 2131624264, "field 'mTvPicPageNum'");
    target.mTvPicPageNum = finder.castView(view, 2131624264, "field 'mTvPicPageNum'");
    view = finder.findRequiredView(source, 2131624484, "field 'flVoice'");
    target.flVoice = finder.castView(view, 2131624484, "field 'flVoice'");
    view = finder.findRequiredView(source, 2131624485, "field 'voiceBox'");
    target.voiceBox = finder.castView(view, 2131624485, "field 'voiceBox'");
    // mPYWebView and the two WebViews bound after it are collected into the activity's webViews
    // list, which onDestroy walks to destroy them.
    view = finder.findRequiredView(source, 2131624486, "field 'mPYWebView'");
    target.mPYWebView = finder.castView(view, 2131624486, "field 'mPYWebView'");
    view = finder.findRequiredView(source, 2131624978, "field 'tvCostTitle'");
    target.tvCostTitle = finder.castView(view, 2131624978, "field 'tvCostTitle'");
    view = finder.findRequiredView(source, 2131624979, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, 2131624979, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, 2131624980, "field 'tvRuleTitle'");
    target.tvRuleTitle = finder.castView(view, 2131624980, "field 'tvRuleTitle'");
    view = finder.findRequiredView(source, 2131624982, "field 'mWebViewNCost'");
    target.mWebViewNCost = finder.castView(view, 2131624982, "field 'mWebViewNCost'");
    view = finder.findRequiredView(source, 2131624983, "field 'mWebViewNotice'");
    target.mWebViewNotice = finder.castView(view, 2131624983, "field 'mWebViewNotice'");
    view = finder.findRequiredView(source, 2131624491, "field 'tvRefundRule'");
    target.tvRefundRule = finder.castView(view, 2131624491, "field 'tvRefundRule'");
    view = finder.findRequiredView(source, 2131624262, "field 'mSexLayout'");
    target.mSexLayout = finder.castView(view, 2131624262, "field 'mSexLayout'");
    view = finder.findRequiredView(source, 2131624267, "field 'mBtnConsult'");
    target.mBtnConsult = finder.castView(view, 2131624267, "field 'mBtnConsult'");
    view = finder.findRequiredView(source, 2131624273, "field 'tvCommentState'");
    target.tvCommentState = finder.castView(view, 2131624273, "field 'tvCommentState'");
    view = finder.findRequiredView(source, 2131624270, "field 'llTotalScore'");
    target.llTotalScore = finder.castView(view, 2131624270, "field 'llTotalScore'");
    view = finder.findRequiredView(source, 2131624271, "field 'tvScoreNum'");
    target.tvScoreNum = finder.castView(view, 2131624271, "field 'tvScoreNum'");
    view = finder.findRequiredView(source, 2131624272, "field 'recyclerViewComment'");
    target.recyclerViewComment = finder.castView(view, 2131624272, "field 'recyclerViewComment'");
    view = finder.findRequiredView(source, 2131624268, "field 'mBtnOrder'");
    target.mBtnOrder = finder.castView(view, 2131624268, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, 2131624266, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131624266, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131624265, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, 2131624265, "field 'mLlPrice'");
    view = finder.findRequiredView(source, 2131624145, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, 2131624145, "field 'mRlBottom'");
    view = finder.findRequiredView(source, 2131624259, "field 'mJourneyDetatilaCtivityView'");
    target.mJourneyDetatilaCtivityView = finder.castView(view, 2131624259, "field 'mJourneyDetatilaCtivityView'");
    // A single lookup serves both the field and the click handler, which is why its description
    // names both. The listener goes on the same view object that was just stored in mIvCollect.
    view = finder.findRequiredView(source, 2131625022, "field 'mIvCollect' and method 'titleClick'");
    target.mIvCollect = finder.castView(view, 2131625022, "field 'mIvCollect'");
    view.setOnClickListener(
      new CollectTitleClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131625023, "field 'ivPublish'");
    target.ivPublish = finder.castView(view, 2131625023, "field 'ivPublish'");
    view = finder.findRequiredView(source, 2131624277, "field 'mPb'");
    target.mPb = finder.castView(view, 2131624277, "field 'mPb'");
    view = finder.findRequiredView(source, 2131624986, "field 'mRecycleViewPhoto'");
    target.mRecycleViewPhoto = finder.castView(view, 2131624986, "field 'mRecycleViewPhoto'");
    view = finder.findRequiredView(source, 2131624984, "field 'mLlPhoto'");
    target.mLlPhoto = finder.castView(view, 2131624984, "field 'mLlPhoto'");
    // No field is assigned for this id. The view is looked up only so it can carry a click
    // listener, and it is still required to exist in the layout.
    view = finder.findRequiredView(source, 2131624477, "method 'titleClick'");
    view.setOnClickListener(
      new BackTitleClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131624702, "method 'titleClick'");
    view.setOnClickListener(
      new ShareTitleClickListener(this, target)
    );
  }

  /**
   * Clears each of the 41 fields assigned in bind, in the same order, so the activity stops
   * holding its views. Any activity code that dereferences these fields after this point would
   * meet null.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLldots = null;
    target.mLlviewPager = null;
    target.mTvJourneyTitle = null;
    target.mTvJournryDes = null;
    target.c2 = null;
    target.c4 = null;
    target.c5 = null;
    target.c6 = null;
    target.mTvCollectNum = null;
    target.flContainerCollect = null;
    target.llCollect = null;
    target.mIvIcon = null;
    target.mTvUserName = null;
    target.mTvUserDesc = null;
    target.mTvPicPageNum = null;
    target.flVoice = null;
    target.voiceBox = null;
    target.mPYWebView = null;
    target.tvCostTitle = null;
    target.tvNoticeTitle = null;
    target.tvRuleTitle = null;
    target.mWebViewNCost = null;
    target.mWebViewNotice = null;
    target.tvRefundRule = null;
    target.mSexLayout = null;
    target.mBtnConsult = null;
    target.tvCommentState = null;
    target.llTotalScore = null;
    target.tvScoreNum = null;
    target.recyclerViewComment = null;
    target.mBtnOrder = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mRlBottom = null;
    target.mJourneyDetatilaCtivityView = null;
    target.mIvCollect = null;
    target.ivPublish = null;
    target.mPb = null;
    target.mRecycleViewPhoto = null;
    target.mLlPhoto = null;
  }
}
