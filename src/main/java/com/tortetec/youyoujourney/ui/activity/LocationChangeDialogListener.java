/*
 * Confirm handler holding a coordinate pair captured when the dialog was built; a click dismisses
 * the dialog and tells MainActivity to change its location to that latitude and longitude.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class LocationChangeDialogListener implements DialogClickListener {
   final MainActivity activity;
   final double lat;
   final double lng;

   LocationChangeDialogListener(MainActivity activity, double lat, double lng) {
      this.activity = activity;
      this.lat = lat;
      this.lng = lng;
   }

   @Override
   public void onClick(LoadingDialog infoDialog) {
      infoDialog.dismiss();
      this.activity.changeLocation(this.lat, this.lng);
   }
}
