/*
 * Returns the tapped search-result POI from LocationSearchActivity to its caller: the POI goes
 * into the "poiInfo" extra with RESULT_OK and the activity finishes, under the same key
 * PoiInfoWindowClickListener uses.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiResultItemClickListener implements AdapterView.OnItemClickListener {
  final LocationSearchActivity activity;

  PoiResultItemClickListener(LocationSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // An empty adapter, or a position equal to the count (e.g. 3 with 3 results), ends without
    // setting a result.
    if (activity.resultAdapter.getCount() == 0 || position == activity.resultAdapter.getCount()) {
      return;
    }
    PoiInfo poiInfo = activity.resultAdapter.getPois().get(position);
    Intent intent = new Intent();
    intent.putExtra("poiInfo", poiInfo);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
