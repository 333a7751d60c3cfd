/*
 * ButterKnife view binder for UserDetailActivity. bind finds eleven required views in source by id
 * and casts each into its field on target. It attaches debounced click listeners to three of them:
 * back calls onClickBack, share calls onClickShare and chat calls onClickChat. unbind nulls all
 * eleven fields. A missing id makes binding fail, so layout and fields must change together.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

/**
 * 绑定用户主页的标题栏、网页与底部关注/聊天栏；聊天、返回、分享的点击交给对应方法。
 */
public class UserDetailActivity$$ViewBinder<T extends com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Resource ids and field names differ here (progressBar goes into mProgressBar, WebView into
    // mWebView); the quoted field name only labels the error when the view is missing.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.WebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.WebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Each listener captures the final target, so it calls into the activity that was bound at
    // bind time.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    // Unlike back, share and chat, btnMsg and btnFollow are only bound here, with no click
    // listener attached.
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg'");
    target.btnMsg = finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShare();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_layout_content, "field 'llLayoutContent'");
    target.llLayoutContent = finder.castView(view, R.id.ll_layout_content, "field 'llLayoutContent'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickChat();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Clears every field set in bind, in the same order, dropping references to the view tree.
   */
  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
    target.btnBack = null;
    target.tvTitleActionbar = null;
    target.btnMsg = null;
    target.btnShare = null;
    target.llTitle = null;
    target.llLayoutContent = null;
    target.btnFollow = null;
    target.btnChat = null;
    target.llBottom = null;
  }
}
