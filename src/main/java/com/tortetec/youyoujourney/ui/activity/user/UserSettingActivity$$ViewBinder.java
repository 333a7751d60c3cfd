/*
 * Binds UserSettingActivity's four view fields and attaches a click listener to each of its twelve
 * clickable rows and buttons. The clear-cache label and the exit button are both stored as fields
 * and given listeners. The other ten clickable views only get listeners. unbind clears the four
 * fields and leaves every listener attached.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both for the
    // message findRequiredView reports when the view is missing.
    view = finder.findRequiredView(source, 2131624646, "field 'setting_clear_cache' and method 'onClick'");
    target.setting_clear_cache = finder.castView(view, 2131624646, "field 'setting_clear_cache'");
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, 2131624651, "field 'btn_exit' and method 'onClick'");
    target.btn_exit = finder.castView(view, 2131624651, "field 'btn_exit'");
    view.setOnClickListener(new SettingExitClickListener(this, target));
    // mUserLoginLayout gets no listener; the activity sets its visibility after binding.
    view = finder.findRequiredView(source, R.id.mUserLoginLayout, "field 'mUserLoginLayout'");
    target.mUserLoginLayout = finder.castView(view, R.id.mUserLoginLayout, "field 'mUserLoginLayout'");
    view = finder.findRequiredView(source, 2131624650, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, 2131624650, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.common_back, "method 'onClick'");
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_modify_password, "method 'onClick'");
    view.setOnClickListener(new ModifyPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.feedback_title, "method 'onClick'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.app_market_title, "method 'onClick'");
    view.setOnClickListener(new AppMarketClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_hot_line_title, "method 'onClick'");
    view.setOnClickListener(new SettingHotlineClickListener(this, target));
    view = finder.findRequiredView(source, R.id.help_title, "method 'onClick'");
    view.setOnClickListener(new HelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_our_title, "method 'onClick'");
    view.setOnClickListener(new AboutUsClickListener(this, target));
    // The message_notice_title row gets the blacklist listener, and onClick handles this id by
    // opening the blacklist list screen.
    view = finder.findRequiredView(source, R.id.message_notice_title, "method 'onClick'");
    view.setOnClickListener(new SettingBlackListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.contact_title, "method 'onClick'");
    view.setOnClickListener(new ContactUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.version_check_title, "method 'onClick'");
    view.setOnClickListener(new VersionCheckClickListener(this, target));
  }

  /**
   * Only the four stored fields are nulled; the twelve listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.setting_clear_cache = null;
    target.btn_exit = null;
    target.mUserLoginLayout = null;
    target.mTvVersion = null;
  }
}
