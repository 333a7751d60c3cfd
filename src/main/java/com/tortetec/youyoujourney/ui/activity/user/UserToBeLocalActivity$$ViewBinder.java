/*
 * Connects the views of a UserToBeLocalActivity layout to its fields and routes clicks to the
 * activity's single onClick method. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. For the eight ids that take clicks, it also
 * installs a debouncing listener that hands the clicked view to target.onClick. unbind clears the
 * same eighteen fields, so the activity stops holding its views, and leaves the listeners on the
 * views untouched.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import com.tortetec.youyoujourney.R;

public class UserToBeLocalActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes a missing view fail here, at bind time, rather than leaving a null
    // field that fails later; the quoted text only names the field in that failure.
    view = finder.findRequiredView(source, 2131624496, "field 'parent_linear_layout'");
    // castView converts to the type of the field being assigned, so a layout widget that does not
    // match the declared field type fails at this point.
    target.parent_linear_layout = finder.castView(view, 2131624496, "field 'parent_linear_layout'");
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624497, "field 'pub_real_name'");
    target.pub_real_name = finder.castView(view, 2131624497, "field 'pub_real_name'");
    // This view is both a field and a click source, so its listener is attached before the shared
    // variable is reused for the next lookup.
    view = finder.findRequiredView(source, 2131624498, "field 'pub_sex' and method 'onClick'");
    target.pub_sex = finder.castView(view, 2131624498, "field 'pub_sex'");
    // The debouncing wrapper drops rapid repeat taps before they reach onClick, which keeps a
    // double tap on a submit button from starting two submissions.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged so the activity's switch on getId can tell the
          // eight click sources apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624499, "field 'pub_phone'");
    target.pub_phone = finder.castView(view, 2131624499, "field 'pub_phone'");
    view = finder.findRequiredView(source, R.id.mLocationContainer, "field 'mLocationContainer'");
    target.mLocationContainer = finder.castView(view, R.id.mLocationContainer, "field 'mLocationContainer'");
    view = finder.findRequiredView(source, 2131624386, "field 'll_choose_location' and method 'onClick'");
    target.ll_choose_location = finder.castView(view, 2131624386, "field 'll_choose_location'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624500, "field 'pub_career'");
    target.pub_career = finder.castView(view, 2131624500, "field 'pub_career'");
    view = finder.findRequiredView(source, 2131624507, "field 'pub_weixin_id'");
    target.pub_weixin_id = finder.castView(view, 2131624507, "field 'pub_weixin_id'");
    view = finder.findRequiredView(source, 2131624504, "field 'pub_person_introduce' and method 'onClick'");
    target.pub_person_introduce = finder.castView(view, 2131624504, "field 'pub_person_introduce'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Ids from the R class and plain numeric ids are handled the same way; the finder only needs
    // the id value.
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onClick'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131624138, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, 2131624138, "field 'btn_commit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624509, "field 'btn_commit_publish' and method 'onClick'");
    target.btn_commit_publish = finder.castView(view, 2131624509, "field 'btn_commit_publish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mChooseItemView, "field 'mChooseItemView'");
    target.mChooseItemView = finder.castView(view, R.id.mChooseItemView, "field 'mChooseItemView'");
    view = finder.findRequiredView(source, R.id.mChooseUserHeadIcon, "field 'mChooseUserHeadIcon'");
    target.mChooseUserHeadIcon = finder.castView(view, R.id.mChooseUserHeadIcon, "field 'mChooseUserHeadIcon'");
    view = finder.findRequiredView(source, R.id.mAddRecordItem, "field 'mAddRecordItem' and method 'onClick'");
    target.mAddRecordItem = finder.castView(view, R.id.mAddRecordItem, "field 'mAddRecordItem'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mIconBottomLine, "field 'mIconBottomLine'");
    // mIconBottomLine is declared as a plain View, so no cast is needed and the found view is
    // stored directly.
    target.mIconBottomLine = view;
    // btn_back has no field, only a click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here in the same order; code that touches these
    // fields after unbind sees null.
    target.parent_linear_layout = null;
    target.title = null;
    target.pub_real_name = null;
    target.pub_sex = null;
    target.pub_phone = null;
    target.mLocationContainer = null;
    target.ll_choose_location = null;
    target.pub_career = null;
    target.pub_weixin_id = null;
    target.pub_person_introduce = null;
    target.llTag = null;
    target.tvTag = null;
    target.btn_commit = null;
    target.btn_commit_publish = null;
    target.mChooseItemView = null;
    target.mChooseUserHeadIcon = null;
    target.mAddRecordItem = null;
    target.mIconBottomLine = null;
  }
}
