/*
 * Rx subscriber that stores the result of a location lookup in shared preferences under
 * latitude_name and latitude_code, the keys DestinationClickListener later reads.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LocationBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import rx.Subscriber;

class LocationSubscriber extends Subscriber {
   final MainActivity activity;

   LocationSubscriber(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCompleted() {
   }

   @Override
   public void onError(Throwable throwable) {
      // On failure both keys get the error placeholder strings, the same values
      // DestinationClickListener tests to decide whether to locate again.
      SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", this.activity.getResources().getString(R.string.loaction_error_name));
      SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", this.activity.getResources().getString(R.string.loaction_error_code));
   }

   /**
    * The raw Subscriber type delivers Object, so this cast relies on the observable emitting
    * LocationBean; any other type throws ClassCastException.
    */
   @Override
   public void onNext(Object locationBean) {
      this.saveLocation((LocationBean) locationBean);
   }

   public void saveLocation(LocationBean locationBean) {
      SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_name", locationBean.datas.areaname);
      SharedPrefs.putStringPref(AppUtils.getAppContext(), "latitude_code", locationBean.datas.areacode);
   }
}
