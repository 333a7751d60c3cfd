/*
 * Rx callback that parses an area string of the form name==code, adds it to the activity's static
 * selected-area list and passes the whole list back to the location container.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.AreaBean;

import rx.functions.Action1;

class AreaSelectCallback implements Action1 {
  private final UserToBeLocalActivity activity;

  AreaSelectCallback(UserToBeLocalActivity activity) {this.activity = activity;}

  public void addArea(String areaString) {
    // Null or empty text, and text that contains no "==", is ignored silently.
    if (!TextUtils.isEmpty(areaString)) {
      if (areaString.contains("==")) {
        // For "Hangzhou==330100" the parts are "Hangzhou" and "330100". Any further segments
        // separated by "==" are dropped.
        String[] parts = areaString.split("==");
        AreaBean area = new AreaBean();
        area.areaName = parts[0];
        area.areaCode = parts[1];
        // selectedAreas is static, so every instance of the activity shares it. Adding the same
        // area twice stores it twice.
        UserToBeLocalActivity.selectedAreas.add(area);
        activity.mLocationContainer.setSelectedAreas(UserToBeLocalActivity.selectedAreas);
      }
    }
  }

  @Override
  public void call(Object o) {
    addArea((String) o);
  }
}
