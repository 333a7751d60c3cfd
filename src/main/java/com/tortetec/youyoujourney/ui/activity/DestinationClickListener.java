/*
 * Click handler for DestinationActivity's current-location entry. If the stored location name
 * still equals the error placeholder, it shows a loading dialog and locates again. Otherwise it
 * finishes with the stored area code and name.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class DestinationClickListener implements View.OnClickListener {
   final DestinationActivity activity;

   DestinationClickListener(DestinationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      String name = activity.getResources().getString(R.string.loaction_error_name);
      // The error-name string is also the default value, so a missing preference counts as a
      // failed location and triggers locate.
      if(name.equals(SharedPrefs.getStringPref("latitude_name", activity.getResources().getString(R.string.loaction_error_name)))) {
         activity.loadingDialog = DialogUtils.showLoadingDialog(activity);
         activity.presenter.locate();
      } else {
         String code = SharedPrefs.getStringPref("latitude_code", activity.getResources().getString(R.string.loaction_error_code));
         String areaName = SharedPrefs.getStringPref("latitude_name", activity.getResources().getString(R.string.loaction_error_name));
         // An empty stored code leaves the click with no effect.
         if(!TextUtils.isEmpty(code)) {
            activity.finishWithArea(code, areaName);
         }
      }

   }
}
