/*
 * Handles a tap on a row of UserChooseProvinceActivity's list as a two-level choice, province then
 * city. On the first level, where the activity has no area code, it opens another instance of the
 * same activity for the tapped entry. On the second level it saves or posts the choice according
 * to chooseType, then closes with RESULT_OK.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.user.location.CityItem;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
  final UserChooseProvinceActivity activity;

  ProvinceItemClickListener(UserChooseProvinceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CityItem cityItem = activity.adapter.getItem(position);
    // Rows with an empty name are ignored: nothing is stored and the screen stays open.
    if (!TextUtils.isEmpty(cityItem.getName())) {
      // An empty areaCode marks the first level. The tapped code becomes the next level's
      // area_code. tempCode and tempName carry the tapped entry forward, so the second level can
      // save it together with its own pick.
      if (TextUtils.isEmpty(activity.areaCode)) {
        Intent intent = new Intent(activity, UserChooseProvinceActivity.class);
        intent.putExtra("area_code", cityItem.getCode());
        intent.putExtra("choose_type", activity.chooseType);
        intent.putExtra("tempCode", cityItem.getCode());
        intent.putExtra("tempName", cityItem.getName());
        intent.putExtra("choose_city", 0);
        activity.startActivityForResult(intent, 0);
      } else {
        // chooseType 1 stores only the tapped item. Types 2 and 3 store the entry carried in
        // tempCode/tempName plus the tapped one. Types 3 and 4 also post "name==code"; for
        // example, an item named X with code 12 posts "X==12". Type 4 stores nothing.
        if (activity.chooseType == 1) {
          SharedPrefs.putStringPref(
              "user_publish_to_day_location_num",
              cityItem.getCode());
          SharedPrefs.putStringPref(
              "user_publish_to_tay_location_str",
              cityItem.getName());
        } else if (activity.chooseType == 2) {
          SharedPrefs.putStringPref(
              "user_location_province_str_code",
              activity.tempCode);
          SharedPrefs.putStringPref("user_location_province_str", activity.tempName);
          SharedPrefs.putStringPref(
              "user_location_city_str_code",
              cityItem.getCode());
          SharedPrefs.putStringPref("user_location_city_str", cityItem.getName());
        } else if (activity.chooseType == 3) {

          SharedPrefs.putStringPref("user_publish_journey_str", activity.tempName);
          SharedPrefs.putStringPref("user_publish_journey_num", activity.tempCode);

          SharedPrefs.putStringPref(
              "user_publish_journey_city_num",
              cityItem.getCode());
          SharedPrefs.putStringPref(
              "user_publish_journey_city_str",
              cityItem.getName());

          activity.mRxManager.post("rx_accompany_journey_city_code",
              cityItem.getName() + "==" + cityItem.getCode());
        } else if(activity.chooseType == 4){
            activity.mRxManager.post("rx_local_to_choose_service", cityItem.getName() + "==" + cityItem.getCode());
        }
        // Every second-level tap on a named row ends here, whatever chooseType was, including
        // types with no branch above.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }
    }
  }
}
