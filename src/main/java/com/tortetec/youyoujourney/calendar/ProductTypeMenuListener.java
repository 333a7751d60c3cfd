/*
 * Applies a product-type choice from the activity's popup menu. The menu item id is used as an
 * index into typeList and is stored as the activity's offset so that the same item shows as
 * checked next time. That type's producttype becomes the search keyword for reloadData with the
 * current destination, which relies on menu item ids equalling list positions.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.MenuItem;
import android.widget.PopupMenu;

class ProductTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
  final JourneyCalendarActivity activity;

  ProductTypeMenuListener(JourneyCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    int position = item.getItemId();
    activity.offset = position;
    activity.popupMenu.getMenu().findItem(activity.offset).setChecked(true);
    activity.popupMenu.dismiss();
    activity.searchKeyword = activity.typeList.get(position).producttype;
    activity.reloadData(false, activity.destination, activity.searchKeyword);
    return true;
  }
}
