/*
 * Asks the activity to animate the removal of one price item once the user confirms with the OK
 * button. The item is fixed when the listener is built.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;
import com.tortetec.youyoujourney.widget.AccompanyPriceItem;

class AccompanyPriceDeleteListener implements OkButtonCallback {
  final JourneyAccompanyPriceActivity2 activity;

  final AccompanyPriceItem item;

  AccompanyPriceDeleteListener(JourneyAccompanyPriceActivity2 activity, AccompanyPriceItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onOkBtnClick() {
    activity.animateRemoveItem(item);
  }
}
