/*
 * Confirm handler that dismisses the dialog and, if the main screen's home tab is present, asks it
 * to reload its data for the captured coordinates.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.v4.app.Fragment;

import com.tortetec.youyoujourney.ui.fragment.HomeFragment;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class LocationRefreshDialogListener implements DialogClickListener {
   final MainActivity activity;
   final double lat;
   final double lng;

   LocationRefreshDialogListener(MainActivity activity, double lat, double lng) {
      this.activity = activity;
      this.lat = lat;
      this.lng = lng;
   }

   @Override
   public void onClick(LoadingDialog infoDialog) {
      infoDialog.dismiss();
      // The fragment is looked up by tag "0". A missing fragment, or one that is not a
      // HomeFragment, means nothing is refreshed. Longitude is passed before latitude.
      Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(0));
      if(fragment != null && fragment instanceof HomeFragment) {
         ((HomeFragment)fragment).refreshDataForLocation(this.lng, this.lat);
      }

   }
}
