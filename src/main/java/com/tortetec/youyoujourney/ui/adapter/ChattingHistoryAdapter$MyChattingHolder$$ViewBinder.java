/*
 * Binds and releases the views of a chat history row holder. bind looks up each view by its
 * resource id in source and assigns it to the matching holder field. unbind clears those same
 * fields so the holder no longer references them.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class ChattingHistoryAdapter$MyChattingHolder$$ViewBinder<T extends ChattingHistoryAdapter$MyChattingHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadLabel'");
    target.unreadLabel = finder.castView(view, R.id.unread_msg_number, "field 'unreadLabel'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.msg_state, "field 'msgState'");
    // msgState is declared as a plain View, so it is stored without a cast.
    target.msgState = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.unreadLabel = null;
    target.message = null;
    target.time = null;
    target.avatar = null;
    target.msgState = null;
  }
}
