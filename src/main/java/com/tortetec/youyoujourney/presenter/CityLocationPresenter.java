/*
 * Asks the location service for the city at a coordinate, and lets CityLocationSubscriber store
 * and show the answer. It also builds a home view's product-type list from saved state. A loading
 * dialog opens before the request and is passed to the subscriber, which dismisses it on both
 * success and error. The one stored subscription is cancelled when the view is unbound.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.api.LocationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.HomeTypeView;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityLocationPresenter extends BasePresenter<HomeTypeView> {

  Context context;
  private Subscription subscription;

  public CityLocationPresenter(Context context) {
    this.context = context;
  }

  private void fetchCity(double latitude, double longitude) {
    LoadingDialog dialog = DialogUtils.showLoadingDialog(context);

    Map<String, String> map = CommonParams.buildCommonParams();
    map.put("action", "index_sysdict_curcity");
    // Latitude goes out as px and longitude as py.
    map.put("px", String.valueOf(latitude));
    map.put("py", String.valueOf(longitude));
    subscription = ServiceFactory.getApiService(LocationService.class)
        .fetchLocation(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new CityLocationSubscriber(this, dialog));
  }

  public void loadCityByLocation(double latitude, double longitude) {
    fetchCity(latitude, longitude);
  }

  public void loadProductTypes(Bundle savedInstanceState) {
    checkIsBind();
    // The bundle must hold a list under this key: getParcelableArrayList returns null when the key
    // is absent, and the add below would then throw.
    ArrayList<HomeBean.DatasBean.TypelistBean> bolist = savedInstanceState.getParcelableArrayList("journey_product_type");
    HomeBean.DatasBean.TypelistBean typelistBean = new HomeBean.DatasBean.TypelistBean();
    typelistBean.typename = context.getString(R.string.default_areaname_travel);
    typelistBean.producttype = context.getString(R.string.default_areacode_travel);
    // The default travel entry is inserted at index 0, so the view sees it ahead of every saved
    // type.
    bolist.add(0, typelistBean);
    getMvpView().setloadProTypeBeans(bolist);
  }

  @Override
  public void unBindView() {
    super.unBindView();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }
}
