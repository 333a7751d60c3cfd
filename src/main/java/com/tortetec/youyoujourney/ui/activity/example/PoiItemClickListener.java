/*
 * Turns a tap on the POI list of LocationExampleActivity into a selection: it stores the POI and
 * its location on the activity, moves the map and marker there, and marks the row as selected in
 * the adapter.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;
import android.widget.AdapterView;


class PoiItemClickListener implements AdapterView.OnItemClickListener {
  final LocationExampleActivity activity;

  PoiItemClickListener(LocationExampleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Taps are ignored when the adapter is empty or the position equals its count, one past the
    // last item, e.g. position 5 when the count is 5.
    if (activity.poiAdapter.getCount() == 0 || position == activity.poiAdapter.getCount()) {
      return;
    }
    // The fields are set first because moveToMeetPoint and showMeetMarker take no arguments and
    // act on the activity's state.
    activity.selectedPoi = activity.poiAdapter.getPois().get(position);
    activity.selectedLocation = activity.selectedPoi.location;
    activity.moveToMeetPoint();
    activity.showMeetMarker();
    activity.poiAdapter.setSelectedPosition(position);
  }
}
