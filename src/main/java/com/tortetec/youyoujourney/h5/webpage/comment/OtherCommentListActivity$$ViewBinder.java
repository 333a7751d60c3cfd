/*
 * ButterKnife view binder for OtherCommentListActivity, with the same seven required views and
 * fields as the comment page. bind finds each view in source by id, casts it into target's field,
 * and routes back icon clicks to target.onClick(). unbind clears the same seven fields. A layout
 * missing any of these ids makes binding fail, so layout and fields must change together.
 */
package com.tortetec.youyoujourney.h5.webpage.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

/**
 * 绑定用户评价页的标题栏、进度条与网页；返回键交给 onClick。
 */
public class OtherCommentListActivity$$ViewBinder<T extends com.tortetec.youyoujourney.h5.webpage.comment.OtherCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBackIcon, "field 'ivBackIcon'");
    target.ivBackIcon = finder.castView(view, R.id.ivBackIcon, "field 'ivBackIcon'");
    // Attached before view is reassigned, so it lands on the back icon; repeat taps in quick
    // succession are debounced.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvHeadTile, "field 'tvHeadTile'");
    target.tvHeadTile = finder.castView(view, R.id.tvHeadTile, "field 'tvHeadTile'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.llLayoutContent, "field 'llLayoutContent'");
    target.llLayoutContent = finder.castView(view, R.id.llLayoutContent, "field 'llLayoutContent'");
    view = finder.findRequiredView(source, R.id.journeyDetatilaCtivity, "field 'journeyDetatilaCtivity'");
    target.journeyDetatilaCtivity = finder.castView(view, R.id.journeyDetatilaCtivity, "field 'journeyDetatilaCtivity'");
  }

  /**
   * Drops every reference set in bind; the activity must not touch these fields after this point.
   */
  @Override public void unbind(T target) {
    target.ivBackIcon = null;
    target.tvHeadTile = null;
    target.toolbar = null;
    target.myProgressBar = null;
    target.mWebView = null;
    target.llLayoutContent = null;
    target.journeyDetatilaCtivity = null;
  }
}
