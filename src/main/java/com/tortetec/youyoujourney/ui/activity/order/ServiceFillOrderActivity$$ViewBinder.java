/*
 * Binds ServiceFillOrderActivity's view fields from its layout and releases them again. bind finds
 * each view by resource id and casts it into the matching field on the target. unbind nulls the
 * same fields. The two lists must cover the same fields: a new @Bind field in the activity needs a
 * find-and-cast pair in bind and a matching null in unbind.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

/**
 * The type parameter lets this binder also serve subclasses of the activity; bind and unbind act
 * on whichever target is passed in.
 */
public class ServiceFillOrderActivity$$ViewBinder<T extends ServiceFillOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source and puts the quoted field
    // description in its message, so a missing view fails here rather than later as a null field.
    // castView then converts the view to the field's declared type and uses the same description
    // if the type does not match.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_service_fill_order, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_service_fill_order, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_service_cover, "field 'ivServiceCover'");
    target.ivServiceCover = finder.castView(view, R.id.iv_service_cover, "field 'ivServiceCover'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.serv_price_1, "field 'price1'");
    target.price1 = finder.castView(view, R.id.serv_price_1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.serv_price_2, "field 'price2'");
    target.price2 = finder.castView(view, R.id.serv_price_2, "field 'price2'");
    view = finder.findRequiredView(source, R.id.serv_price_3, "field 'price3'");
    target.price3 = finder.castView(view, R.id.serv_price_3, "field 'price3'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tvPersonCount'");
    target.tvPersonCount = finder.castView(view, R.id.tv_person_count, "field 'tvPersonCount'");
    view = finder.findRequiredView(source, R.id.item_fill_contact_name, "field 'itemFillContactName'");
    target.itemFillContactName = finder.castView(view, R.id.item_fill_contact_name, "field 'itemFillContactName'");
    view = finder.findRequiredView(source, R.id.item_fill_contact_phone, "field 'itemFillContactPhone'");
    target.itemFillContactPhone = finder.castView(view, R.id.item_fill_contact_phone, "field 'itemFillContactPhone'");
    view = finder.findRequiredView(source, R.id.item_fill_contact_note, "field 'itemFillContactNote'");
    target.itemFillContactNote = finder.castView(view, R.id.item_fill_contact_note, "field 'itemFillContactNote'");
    view = finder.findRequiredView(source, R.id.btn_order_service, "field 'btnOrderService'");
    target.btnOrderService = finder.castView(view, R.id.btn_order_service, "field 'btnOrderService'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views; any access after
   * unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivServiceCover = null;
    target.tvServiceName = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvPersonCount = null;
    target.itemFillContactName = null;
    target.itemFillContactPhone = null;
    target.itemFillContactNote = null;
    target.btnOrderService = null;
  }
}
