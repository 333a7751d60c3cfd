/*
 * Starts the two network requests of the calendar screen and routes their results to the bound
 * ProductCalendarView through subscriber classes. loadMaxMonth asks for the furthest month that
 * has products, which MaxMonthSubscriber turns into a page count; loadDayProducts asks for
 * products in a date range and product type, which ProductListSubscriber shows. Both subscribe on
 * the io scheduler, deliver on the main thread, pass the subscription to addSubscription, and send
 * the home area code stored in shared preferences.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarPresenter extends BasePresenter<ProductCalendarView> {
  private Context context;

  public CalendarPresenter(Context context) {
    this.context = context;
  }

  public void loadMaxMonth() {
    // Checked before getMvpView is used, since showing the loading state needs a bound view.
    checkIsBind();
    getMvpView().showLoading(getString(R.string.loading));
    addSubscription(
        ServiceFactory.create(TravelDataService.class)
            .getMaxMonthProducts(CommonParams.buildCommonParams(), "index_index_maxmonthprod",
                getAreaCode())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new MaxMonthSubscriber(this)));
  }

  /**
   * type is sent as a string parameter; startDate and endDate are passed through unchanged.
   */
  public void loadDayProducts(String startDate, String endDate, int type) {
    checkIsBind();
    getMvpView().showLoading2();

    addSubscription(
        ServiceFactory.create(TravelDataService.class)
            .getDayProducts(CommonParams.buildCommonParams(), "index_index_dayprod", getAreaCode(),
                startDate, endDate, String.valueOf(type))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new ProductListSubscriber(this)));
  }

  /**
   * Returns an empty string when no area code has been saved under areacode_home.
   */
  public String getAreaCode() {
    return SharedPrefs.getStringPref("areacode_home", "");
  }
}
