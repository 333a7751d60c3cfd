/*
 * Binds 38 views from the service-detail layout to the matching fields of a ServiceDetailActivity,
 * and clears those fields again. bind looks up each view by resource id in the given source,
 * checks it against the field's type, and stores it on the target. Three views (back, share,
 * collect) also get a click listener that holds both the binder and the target. unbind is the
 * reverse step: it sets every field assigned in bind back to null, so the two methods must be kept
 * in step when a view is added or removed.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.PengyouWebView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;

/**
 * T is bounded by ServiceDetailActivity so that bind and unbind can write that activity's
 * package-private fields directly. This only compiles because this class sits in the same package
 * as the activity.
 */
public class ServiceDetailActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.product.ServiceDetailActivity> implements ViewBinder<T> {
  /**
   * Each view is resolved with findRequiredView, which throws instead of returning null when the
   * id is absent from the source. A layout that lacks any one of these ids therefore fails here,
   * before the activity reads any field. castView throws as well when the found view cannot be
   * cast to the field's declared type.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each quoted description names the field it fills. It is only used in the exception message
    // when lookup or casting fails.
    target.mAppbar = finder.<AppBarLayout>castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
    // This local is reused for the three views that need both a field and a click listener. The
    // listener is attached to the uncast view after the field has been assigned.
    View view;
    // The description also names the handler method, so a missing view is reported against both
    // the field and the click binding.
    view = (View) finder.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'back'");
    target.ivBackIcon = finder.<ImageView>castView(view, R.id.iv_back_icon, "field 'ivBackIcon'");
    // The listener is given this binder and the target activity, so clicks on the back icon reach
    // that activity instance.
    view.setOnClickListener(new ServiceDetailBackClickListener(this, target));
    target.tvHeadTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'"), R.id.tv_head_title, "field 'tvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = finder.<ImageView>castView(view, R.id.iv_share, "field 'ivShare'");
    // The share icon gets its own listener instance built the same way as the back one.
    view.setOnClickListener(new ServiceDetailShareListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'collect'");
    target.ivCollect = finder.<ImageView>castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The collect icon is wired in the same way.
    view.setOnClickListener(new ServiceDetailCollectListener(this, target));
    target.pb = finder.<ProgressBar>castView((View) finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
    target.flCollect = finder.<FrameLayout>castView((View) finder.findRequiredView(source, R.id.fl_collect, "field 'flCollect'"), R.id.fl_collect, "field 'flCollect'");
    target.ivPublish = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish'"), R.id.iv_publish, "field 'ivPublish'");
    target.toolbar = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rlServiceDetailBottom = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.rl_service_detail_bottom, "field 'rlServiceDetailBottom'"), R.id.rl_service_detail_bottom, "field 'rlServiceDetailBottom'");
    target.tvOrder = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'"), R.id.tvOrder, "field 'tvOrder'");
    // The view_pager id must resolve to the custom RecycleViewPager type, or castView fails.
    target.mAdViewPager = finder.<RecycleViewPager>castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mAdViewPager'"), R.id.view_pager, "field 'mAdViewPager'");
    target.mDotContainer = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.dotContainer, "field 'mDotContainer'"), R.id.dotContainer, "field 'mDotContainer'");
    target.mDetailView = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.detail_view, "field 'mDetailView'"), R.id.detail_view, "field 'mDetailView'");
    target.mNestedScrollView = finder.<NestedScrollView>castView((View) finder.findRequiredView(source, R.id.nest_scrollView, "field 'mNestedScrollView'"), R.id.nest_scrollView, "field 'mNestedScrollView'");
    target.viewPagerLl = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.viewPagerLl, "field 'viewPagerLl'"), R.id.viewPagerLl, "field 'viewPagerLl'");
    target.tvServiceTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'"), R.id.tv_service_title, "field 'tvServiceTitle'");
    target.tvCollectNum = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvCollectNum, "field 'tvCollectNum'"), R.id.tvCollectNum, "field 'tvCollectNum'");
    target.flContainerCollect = finder.<FrameLayout>castView((View) finder.findRequiredView(source, R.id.flContainerCollect, "field 'flContainerCollect'"), R.id.flContainerCollect, "field 'flContainerCollect'");
    target.llCollect = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.llCollect, "field 'llCollect'"), R.id.llCollect, "field 'llCollect'");
    target.ivIcon = finder.<CircleImageView>castView((View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
    target.tvUserName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.btnConsult = finder.<Button>castView((View) finder.findRequiredView(source, R.id.btn_consult, "field 'btnConsult'"), R.id.btn_consult, "field 'btnConsult'");
    target.flVoice = finder.<FrameLayout>castView((View) finder.findRequiredView(source, R.id.flVoice, "field 'flVoice'"), R.id.flVoice, "field 'flVoice'");
    target.voiceBox = finder.<VoiceBoxLayout>castView((View) finder.findRequiredView(source, R.id.voiceBox, "field 'voiceBox'"), R.id.voiceBox, "field 'voiceBox'");
    // Only the play-detail view must be a PengyouWebView. The cost and notice views below only
    // need to be plain WebViews.
    target.webViewPlayDetail = finder.<PengyouWebView>castView((View) finder.findRequiredView(source, R.id.webViewPlayDetail, "field 'webViewPlayDetail'"), R.id.webViewPlayDetail, "field 'webViewPlayDetail'");
    target.webViewCostIncludes = finder.<WebView>castView((View) finder.findRequiredView(source, R.id.webViewCostIncludes, "field 'webViewCostIncludes'"), R.id.webViewCostIncludes, "field 'webViewCostIncludes'");
    target.webViewBookNotice = finder.<WebView>castView((View) finder.findRequiredView(source, R.id.webViewBookNotice, "field 'webViewBookNotice'"), R.id.webViewBookNotice, "field 'webViewBookNotice'");
    target.llContainer = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    target.llTotalScore = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.llTotalScore, "field 'llTotalScore'"), R.id.llTotalScore, "field 'llTotalScore'");
    target.tvRefundRule = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvRefundRule, "field 'tvRefundRule'"), R.id.tvRefundRule, "field 'tvRefundRule'");
    target.recyclerViewComment = finder.<LinearLayoutForListView>castView((View) finder.findRequiredView(source, R.id.recyclerViewComment, "field 'recyclerViewComment'"), R.id.recyclerViewComment, "field 'recyclerViewComment'");
    target.tvCommentState = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvCommentState, "field 'tvCommentState'"), R.id.tvCommentState, "field 'tvCommentState'");
    target.llPrice = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.llPrice, "field 'llPrice'"), R.id.llPrice, "field 'llPrice'");
    target.tvPrice = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    // rootLayout must be a CoordinatorLayout, which the AppBarLayout and NestedScrollView bound
    // above sit inside.
    target.rootLayout = finder.<CoordinatorLayout>castView((View) finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'");
    target.tvScoreNum = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_score_num, "field 'tvScoreNum'"), R.id.tv_score_num, "field 'tvScoreNum'");
    target.tvControl = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvControl, "field 'tvControl'"), R.id.tvControl, "field 'tvControl'");
  }

  /**
   * This method nulls the fields in the same order bind assigned them, one line per field. It does
   * not touch the click listeners set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any code that reads these fields must handle null.
    target.mAppbar = null;
    target.ivBackIcon = null;
    target.tvHeadTitle = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.pb = null;
    target.flCollect = null;
    target.ivPublish = null;
    target.toolbar = null;
    target.rlServiceDetailBottom = null;
    target.tvOrder = null;
    target.mAdViewPager = null;
    target.mDotContainer = null;
    target.mDetailView = null;
    target.mNestedScrollView = null;
    target.viewPagerLl = null;
    target.tvServiceTitle = null;
    target.tvCollectNum = null;
    target.flContainerCollect = null;
    target.llCollect = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.btnConsult = null;
    target.flVoice = null;
    target.voiceBox = null;
    target.webViewPlayDetail = null;
    target.webViewCostIncludes = null;
    target.webViewBookNotice = null;
    target.llContainer = null;
    target.llTotalScore = null;
    target.tvRefundRule = null;
    target.recyclerViewComment = null;
    target.tvCommentState = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.rootLayout = null;
    target.tvScoreNum = null;
    target.tvControl = null;
  }
}
