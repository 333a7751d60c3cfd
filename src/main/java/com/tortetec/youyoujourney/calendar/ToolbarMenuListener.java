/*
 * Handles toolbar menu clicks for JourneyCalendarActivity: the ctyname item checks the currently
 * chosen product type in the popup menu, using the stored offset as the item id, and then shows
 * the popup. Every click reports itself handled by returning true, including ids with no case.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tortetec.youyoujourney.R;

class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
  final JourneyCalendarActivity activity;

  ToolbarMenuListener(JourneyCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.ctyname:
        activity.popupMenu.getMenu().findItem(activity.offset).setChecked(true);
        activity.popupMenu.show();
        break;
    }
    return true;
  }
}
