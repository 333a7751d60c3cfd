/*
 * Ends LocationExampleActivity when its map info window is tapped, returning the activity's
 * selectedPoi to the caller under the "poiInfo" extra with RESULT_OK.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class PoiInfoWindowClickListener implements OnInfoWindowClickListener {
  final LocationExampleActivity activity;

  PoiInfoWindowClickListener(LocationExampleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInfoWindowClick() {
    Intent intent = new Intent();
    // The POI is read from the activity at tap time, so it is whatever PoiItemClickListener or
    // other code last stored there.
    intent.putExtra("poiInfo", activity.selectedPoi);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
