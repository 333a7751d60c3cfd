/*
 * Attaches the fragment's view fields to views in its inflated layout and sends taps on nine of
 * them to one handler. bind finds each view by id through the Finder, casts it into the matching
 * field on the target, and for the tappable views adds a listener that forwards to target.onClick.
 * unbind clears the same thirteen fields. bind must run after the layout exists and before any
 * field is read; unbind drops the view references once the view is gone.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;
import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id absent from the layout stops binding with an error
   * that quotes the description string, rather than leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same found view is first cast into the field and then given the listener, so the field
    // and the clickable view are one object.
    view = finder.findRequiredView(source, 2131624408, "field 'rl_user_info' and method 'onClick'");
    target.rl_user_info = finder.castView(view, 2131624408, "field 'rl_user_info'");
    // The debouncing listener ignores a second tap that arrives while an earlier one is still
    // being dispatched, so a quick double tap opens the target screen once; it then calls the
    // fragment's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // my_journey is bound with no listener, which matches its absence from the fragment's @OnClick
    // list, so tapping it triggers nothing through this binder.
    view = finder.findRequiredView(source, 2131624414, "field 'my_journey'");
    target.my_journey = finder.castView(view, 2131624414, "field 'my_journey'");
    view = finder.findRequiredView(source, 2131624412, "field 'my_local_service' and method 'onClick'");
    target.my_local_service = finder.castView(view, 2131624412, "field 'my_local_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624413, "field 'my_join_journey' and method 'onClick'");
    target.my_join_journey = finder.castView(view, 2131624413, "field 'my_join_journey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624417, "field 'my_collection' and method 'onClick'");
    target.my_collection = finder.castView(view, 2131624417, "field 'my_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624418, "field 'my_command' and method 'onClick'");
    target.my_command = finder.castView(view, 2131624418, "field 'my_command'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624419, "field 'my_settings' and method 'onClick'");
    target.my_settings = finder.castView(view, 2131624419, "field 'my_settings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624415, "field 'my_discount_coupon' and method 'onClick'");
    target.my_discount_coupon = finder.castView(view, 2131624415, "field 'my_discount_coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624416, "field 'my_invite_friend' and method 'onClick'");
    target.my_invite_friend = finder.castView(view, 2131624416, "field 'my_invite_friend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131624409, "field 'user_icon' and method 'onClick'");
    target.user_icon = finder.castView(view, 2131624409, "field 'user_icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name and id text views are display-only and get no listener; the fragment writes to them
    // from stored preferences.
    view = finder.findRequiredView(source, 2131624241, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, 2131624241, "field 'tv_user_name'");
    view = finder.findRequiredView(source, 2131624410, "field 'tv_user_yy_id'");
    target.tv_user_yy_id = finder.castView(view, 2131624410, "field 'tv_user_yy_id'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mRightImageView'");
    target.mRightImageView = finder.castView(view, R.id.iv_right, "field 'mRightImageView'");
  }

  /**
   * Nulling the fields after the view is destroyed stops the fragment from holding on to the old
   * view tree. The listeners are not removed here; they stay on views that are being discarded
   * along with the tree.
   */
  @Override public void unbind(T target) {
    target.rl_user_info = null;
    target.my_journey = null;
    target.my_local_service = null;
    target.my_join_journey = null;
    target.my_collection = null;
    target.my_command = null;
    target.my_settings = null;
    target.my_discount_coupon = null;
    target.my_invite_friend = null;
    target.user_icon = null;
    target.tv_user_name = null;
    target.tv_user_yy_id = null;
    target.mRightImageView = null;
  }
}
