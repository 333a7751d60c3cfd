/*
 * Connects JourneyAccompanyPublishActivity's layout views to its fields and attaches click
 * listeners, then clears those fields in unbind. bind looks up each view by id in source through
 * ButterKnife's Finder and casts it into the matching field on target. Clickable items also get a
 * listener object built from this binder and the target. unbind only nulls the fields; it does not
 * remove the listeners.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * T is the activity or a subclass of it. Binding writes the activity's package-private view fields
 * directly, so this class has to sit in the same package.
 */
public class JourneyAccompanyPublishActivity$$ViewBinder<T extends JourneyAccompanyPublishActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of lines finds a view and then casts that same
    // view into its field, so the id in both calls must match.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source. Every view listed here must therefore exist in the layout; this binder has no
    // optional lookup.
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    // castView casts to the declared type of the field. A view of another class fails at this
    // cast, and the quoted description appears in the message.
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624425, "field 'scroll_linear_layout'");
    target.scroll_linear_layout = finder.castView(view, 2131624425, "field 'scroll_linear_layout'");
    view = finder.findRequiredView(source, 2131624087, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, 2131624087, "field 'parent_layout'");
    view = finder.findRequiredView(source, R.id.mMultipleLayout, "field 'mMultipleLayout'");
    target.mMultipleLayout = finder.castView(view, R.id.mMultipleLayout, "field 'mMultipleLayout'");
    view = finder.findRequiredView(source, 2131624432, "field 'mPubTitle' and method 'onClick'");
    target.mPubTitle = finder.castView(view, 2131624432, "field 'mPubTitle'");
    // Each clickable field gets its own listener instance, built with this binder and the target.
    // The description names method 'onClick', which matches the activity's onClick handler.
    view.setOnClickListener(new AccompanyPublishTitleClickListener(this,target));
    view = finder.findRequiredView(source, 2131624446, "field 'pub_refund_policy' and method 'onClick'");
    target.pub_refund_policy = finder.castView(view, 2131624446, "field 'pub_refund_policy'");
    view.setOnClickListener(new AccompanyPublishRefundPolicyClickListener(this,target));
    view = finder.findRequiredView(source, 2131624441, "field 'pub_price_and_date' and method 'onClick'");
    target.pub_price_and_date = finder.castView(view, 2131624441, "field 'pub_price_and_date'");
    view.setOnClickListener(new AccompanyPublishPriceDateClickListener(this,target));
    view = finder.findRequiredView(source, 2131624439, "field 'pub_vacation_detail' and method 'onClick'");
    target.pub_vacation_detail = finder.castView(view, 2131624439, "field 'pub_vacation_detail'");
    view.setOnClickListener(new AccompanyPublishItineraryClickListener(this,target));
    view = finder.findRequiredView(source, 2131624444, "field 'pub_cost_include' and method 'onClick'");
    target.pub_cost_include = finder.castView(view, 2131624444, "field 'pub_cost_include'");
    view.setOnClickListener(new AccompanyPublishCostClickListener(this,target));
    view = finder.findRequiredView(source, 2131624443, "field 'pub_max_number' and method 'onClick'");
    target.pub_max_number = finder.castView(view, 2131624443, "field 'pub_max_number'");
    view.setOnClickListener(new AccompanyPublishPersonCountClickListener(this,target));
    view = finder.findRequiredView(source, 2131624445, "field 'pub_should_know' and method 'onClick'");
    target.pub_should_know = finder.castView(view, 2131624445, "field 'pub_should_know'");
    view.setOnClickListener(new AccompanyPublishNotesClickListener(this,target));
    view = finder.findRequiredView(source, 2131624442, "field 'pub_service_date_setting' and method 'onClick'");
    target.pub_service_date_setting = finder.castView(view, 2131624442, "field 'pub_service_date_setting'");
    view.setOnClickListener(new AccompanyPublishServiceDateClickListener(this,target));
    view = finder.findRequiredView(source, R.id.pub_description, "field 'mPubDesc' and method 'onClick'");
    target.mPubDesc = finder.castView(view, R.id.pub_description, "field 'mPubDesc'");
    view.setOnClickListener(new AccompanyPublishDescriptionClickListener(this,target));
    view = finder.findRequiredView(source, 2131624424, "field 'scroll_layout'");
    target.scroll_layout = finder.castView(view, 2131624424, "field 'scroll_layout'");
    view = finder.findRequiredView(source, 2131624433, "field 'layout_picture'");
    target.layout_picture = finder.castView(view, 2131624433, "field 'layout_picture'");
    view = finder.findRequiredView(source, 2131624386, "field 'll_choose_location' and method 'onClick'");
    target.ll_choose_location = finder.castView(view, 2131624386, "field 'll_choose_location'");
    view.setOnClickListener(new AccompanyPublishLocationClickListener(this,target));
    view = finder.findRequiredView(source, 2131624428, "field 'll_choose_theme' and method 'onClick'");
    target.ll_choose_theme = finder.castView(view, 2131624428, "field 'll_choose_theme'");
    view.setOnClickListener(new AccompanyPublishThemeClickListener(this,target));
    view = finder.findRequiredView(source, 2131624440, "field 'pub_record' and method 'onClick'");
    target.pub_record = finder.castView(view, 2131624440, "field 'pub_record'");
    view.setOnClickListener(new AccompanyPublishRecordClickListener(this,target));
    view = finder.findRequiredView(source, R.id.mDestinationChooser, "field 'mDestinationChooser'");
    target.mDestinationChooser = finder.castView(view, R.id.mDestinationChooser, "field 'mDestinationChooser'");
    view = finder.findRequiredView(source, R.id.mCategoryChooser, "field 'mCategoryChooser'");
    target.mCategoryChooser = finder.castView(view, R.id.mCategoryChooser, "field 'mCategoryChooser'");
    // The last three views are looked up only to attach listeners. They have no field on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.titleBackBtn, "method 'onClick'");
    view.setOnClickListener(new AccompanyPublishBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_release_confirm, "method 'onClick'");
    view.setOnClickListener(new AccompanyPublishReleaseClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_goto_preview, "method 'onClick'");
    view.setOnClickListener(new AccompanyPublishPreviewClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Nulls each field assigned in bind so the activity no longer holds its views. The click
    // listeners set in bind stay attached to the views.
    target.title = null;
    target.scroll_linear_layout = null;
    target.parent_layout = null;
    target.mMultipleLayout = null;
    target.mPubTitle = null;
    target.pub_refund_policy = null;
    target.pub_price_and_date = null;
    target.pub_vacation_detail = null;
    target.pub_cost_include = null;
    target.pub_max_number = null;
    target.pub_should_know = null;
    target.pub_service_date_setting = null;
    target.mPubDesc = null;
    target.scroll_layout = null;
    target.layout_picture = null;
    target.ll_choose_location = null;
    target.ll_choose_theme = null;
    target.pub_record = null;
    target.mDestinationChooser = null;
    target.mCategoryChooser = null;
  }
}
