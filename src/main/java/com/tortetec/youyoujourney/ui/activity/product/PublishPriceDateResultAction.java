/*
 * Takes the result of the price-and-date picker and stores it as the activity's priceAndTimeList,
 * then refreshes the price summary.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import java.util.ArrayList;

import rx.functions.Action1;

class PublishPriceDateResultAction implements Action1<Object> {
  final JourneyPublishActivity activity;

  PublishPriceDateResultAction(JourneyPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object data) {
    // A null result, or a missing pub_price_and_date view, leaves the list untouched. Any
    // non-ArrayList data throws ClassCastException at the cast.
    if (data != null && activity.pub_price_and_date != null) {
      ArrayList list = (ArrayList) data;
      if (list != null && !list.isEmpty()) {
        activity.priceAndTimeList = list;
      } else {
        // An empty result empties the existing list in place rather than replacing it, so
        // priceAndTimeList must already be non-null here.
        activity.priceAndTimeList.clear();
      }
    }

    // This runs on every call, even when the list was left unchanged.
    activity.refreshPriceSummary();
  }
}
