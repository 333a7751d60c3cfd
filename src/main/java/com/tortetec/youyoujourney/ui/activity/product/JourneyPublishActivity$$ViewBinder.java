/*
 * Connects the publish screen's layout to JourneyPublishActivity. bind looks up each view by
 * resource id and casts it into the matching target field. For clickable views it also installs a
 * listener that forwards the click to the target's single onClick, which then switches on the view
 * id. unbind clears the field references again. Every lookup is required, so the layout must
 * contain all of these views before bind runs.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on the activity so the binder can assign its package-private view fields directly and call
 * its onClick.
 */
public class JourneyPublishActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether views come from an activity or from a view passed as source.
   * findRequiredView throws when an id is missing, and the description string names the affected
   * field. A layout lacking any of these views therefore stops binding at that lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, 2131624087, "field 'parent_layout'");
    // castView casts to the field's declared type; a view of another class fails here, with the
    // description naming the field.
    target.parent_layout = finder.castView(view, 2131624087, "field 'parent_layout'");
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624249, "field 'parent_scrollview'");
    target.parent_scrollview = finder.castView(view, 2131624249, "field 'parent_scrollview'");
    view = finder.findRequiredView(source, 2131624425, "field 'scroll_linear_layout'");
    target.scroll_linear_layout = finder.castView(view, 2131624425, "field 'scroll_linear_layout'");
    view = finder.findRequiredView(source, R.id.mMultipleImageLayout, "field 'mMultipleImageLayout'");
    target.mMultipleImageLayout = finder.castView(view, R.id.mMultipleImageLayout, "field 'mMultipleImageLayout'");
    // The description names both the field and the method, so a missing-view error lists
    // everything that depends on this id.
    view = finder.findRequiredView(source, 2131624447, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, 2131624447, "field 'btn_next'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread. A quick double tap on the next button therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view routes to the same target.onClick. The activity tells them apart by
        // view id, so these ids and its switch cases must stay in step.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624432, "field 'pub_title' and method 'onClick'");
    target.pub_title = finder.castView(view, 2131624432, "field 'pub_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624448, "field 'layout_pictures'");
    target.layout_pictures = finder.castView(view, 2131624448, "field 'layout_pictures'");
    view = finder.findRequiredView(source, 2131624449, "field 'pub_introduce' and method 'onClick'");
    target.pub_introduce = finder.castView(view, 2131624449, "field 'pub_introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624450, "field 'pub_destination' and method 'onClick'");
    target.pub_destination = finder.castView(view, 2131624450, "field 'pub_destination'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624451, "field 'pub_meet_place' and method 'onClick'");
    target.pub_meet_place = finder.castView(view, 2131624451, "field 'pub_meet_place'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624444, "field 'pub_cost_include' and method 'onClick'");
    target.pub_cost_include = finder.castView(view, 2131624444, "field 'pub_cost_include'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624439, "field 'pub_vacation_detail' and method 'onClick'");
    target.pub_vacation_detail = finder.castView(view, 2131624439, "field 'pub_vacation_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624443, "field 'pub_max_number' and method 'onClick'");
    target.pub_max_number = finder.castView(view, 2131624443, "field 'pub_max_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624453, "field 'pub_min_number' and method 'onClick'");
    target.pub_min_number = finder.castView(view, 2131624453, "field 'pub_min_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pub_advance_day and pub_continue_day are bound without click handling; the activity reaches
    // them through their input views.
    view = finder.findRequiredView(source, 2131624454, "field 'pub_advance_day'");
    target.pub_advance_day = finder.castView(view, 2131624454, "field 'pub_advance_day'");
    view = finder.findRequiredView(source, 2131624452, "field 'pub_continue_day'");
    target.pub_continue_day = finder.castView(view, 2131624452, "field 'pub_continue_day'");
    view = finder.findRequiredView(source, 2131624445, "field 'pub_should_know' and method 'onClick'");
    target.pub_should_know = finder.castView(view, 2131624445, "field 'pub_should_know'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624446, "field 'pub_refund_policy' and method 'onClick'");
    target.pub_refund_policy = finder.castView(view, 2131624446, "field 'pub_refund_policy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624455, "field 'pub_mark'");
    target.pub_mark = finder.castView(view, 2131624455, "field 'pub_mark'");
    view = finder.findRequiredView(source, 2131624441, "field 'pub_price_and_date' and method 'onClick'");
    target.pub_price_and_date = finder.castView(view, 2131624441, "field 'pub_price_and_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624440, "field 'pub_record' and method 'onClick'");
    target.pub_record = finder.castView(view, 2131624440, "field 'pub_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624386, "field 'll_choose_location' and method 'onClick'");
    target.ll_choose_location = finder.castView(view, 2131624386, "field 'll_choose_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_theme_container, "field 'll_choose_theme_container'");
    target.ll_choose_theme_container = finder.castView(view, R.id.ll_choose_theme_container, "field 'll_choose_theme_container'");
    // iv_close and btn_preview are bound only for clicks and have no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_preview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay on the views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.parent_layout = null;
    target.title = null;
    target.parent_scrollview = null;
    target.scroll_linear_layout = null;
    target.mMultipleImageLayout = null;
    target.btn_next = null;
    target.pub_title = null;
    target.layout_pictures = null;
    target.pub_introduce = null;
    target.pub_destination = null;
    target.pub_meet_place = null;
    target.pub_cost_include = null;
    target.pub_vacation_detail = null;
    target.pub_max_number = null;
    target.pub_min_number = null;
    target.pub_advance_day = null;
    target.pub_continue_day = null;
    target.pub_should_know = null;
    target.pub_refund_policy = null;
    target.pub_mark = null;
    target.pub_price_and_date = null;
    target.pub_record = null;
    target.ll_choose_location = null;
    target.ll_choose_theme_container = null;
  }
}
