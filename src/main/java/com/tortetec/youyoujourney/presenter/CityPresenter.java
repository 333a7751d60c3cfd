/*
 * Drives a city and destination picker view and locates the device with the Baidu LocationClient.
 * initList reads the intent's type, stores it and picks an action string. fetchCities then shows
 * loading and either fetches that one list through DestinationListSubscriber or zips it with the
 * hot destinations through CityDestinationZipFunc and HomeDataSubscriber. sortCities turns
 * destination entities into sorted, sectioned CityItems. locate starts a location client whose
 * callback either hides the location loading or sends the coordinates to loadCurrentCity, and
 * unBindView cancels the list requests and releases the client.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.api.DestinationService;
import com.tortetec.youyoujourney.api.LocationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.view.LocationDestinationView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.user.location.CityComparator;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityPresenter extends BasePresenter implements BDLocationListener {

    final Context context;

    private LocationClient locationClient;

    /**
     * Set by initList from the intent and sent as the type argument of the hot-destination
     * request; fetchCities is only reached through initList, which sets it first.
     */
    private int type;

    private Subscription areaSubscription;
    private Subscription hotSubscription;

    /**
     * Shared by all instances and seeded with one city name when the class loads.
     */
    private static List<String> hotCities = new ArrayList<>();

    static {
        hotCities.add("重庆");
    }

    public CityPresenter(Context context) {

        this.context = context;
    }

    private void loadCityList(String action) {
        fetchCities(false, action);
    }

    /**
     * LocationListOnSubscribe runs over the given entities on an io thread and
     * LocationListSubscriber receives on the main thread. In RxJava 1, subscribeOn picks the
     * source thread wherever it sits in the chain, so the order of the two calls here does not
     * change that.
     */
    void processCities(List<DestinationListBean.DatasEntity.DestlistEntity> entity) {
        Observable.create(new LocationListOnSubscribe(this, entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LocationListSubscriber(this));
    }

    private void requestCities(boolean isHostCity, String action) {
        fetchCities(isHostCity, action);
    }

    /**
     * Copies name, code and the initial taken from zimu for each entity into a new CityItem, sorts
     * with CityComparator and returns the sectioned list built by groupByInitial.
     */
    List<CityItem> sortCities(List<DestinationListBean.DatasEntity.DestlistEntity>
                                                destlistEntity) {
        List<CityItem> cityItems = new ArrayList<>();
        for (int i = 0, size = destlistEntity.size(); i < size; i++) {
            DestinationListBean.DatasEntity.DestlistEntity entity = destlistEntity.get(i);
            CityItem item = new CityItem();
            item.setAreaName(entity.areaname);
            item.setAreaCode(entity.areacode);
            item.setInitial(entity.zimu);
            cityItems.add(item);
        }
        Collections.sort(cityItems, new CityComparator());
        return groupByInitial(cityItems);
    }

    private void requestCityList(String action) {
        fetchCities(false, action);
    }

    private void fetchCities(boolean isHostCity, String action) {
        ( (LocationDestinationView) getMvpView()).showLoading(AppUtils.getStringRes(R.string
                .load_loading));
        // isHostCity is true only for the default branch of initList, which fetches the area list
        // alone. Otherwise the destination list and the hot destinations for the current type are
        // requested together, and CityDestinationZipFunc combines them once both have answered.
        if (isHostCity) {
            areaSubscription = ServiceFactory.create(DestinationService.class)
                    .fetchDestinationList(CommonParams.buildCommonParams(), action)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DestinationListSubscriber(this));
        } else {
            hotSubscription = Observable.zip(
                    ServiceFactory.create(DestinationService.class)
                            .fetchDestinationList(CommonParams.buildCommonParams(), action),
                    ServiceFactory.create(DestinationService.class)
                            .fetchHotDestinations(CommonParams.buildCommonParams(),
                                    "index_sysdict_hotdest", String.valueOf
                                            (type)), new CityDestinationZipFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new HomeDataSubscriber(this));
        }
    }

    /**
     * Expects input sorted so that each initial forms one contiguous run; a later run of an
     * initial already seen is skipped. Each new initial adds a header (type 1), then one type-0
     * item per city in its run. Example: A1, A2, B1 gives header A (listPosition 0, section 1), A1
     * (0, 1), A2 (1, 1), header B (2, 3), B1 (2, 3). A header shares its first city's
     * listPosition, and section rises by two per initial, so sections run 1, 3, 5.
     */
    private List<CityItem> groupByInitial(List<CityItem> citys) {
        Set<String> initials = new HashSet<>();
        List<CityItem> sorteds = new ArrayList<>();
        int itemPos = 0, sectionPos = 0;
        for (int i = 0; i < citys.size(); i++) {
            CityItem city = citys.get(i);
            if (!initials.contains(city.getInitial())) {
                initials.add(city.getInitial());
                sectionPos++;
                CityItem sectionItem = new CityItem();
                sectionItem.type = 1;
                sectionItem.setInitial(city.getInitial());
                sectionItem.listPosition = itemPos;//section item
                sectionItem.section = sectionPos;
                sorteds.add(sectionItem);
                // Copies the run starting at i; the outer loop still visits those cities but finds
                // their initial already in the set.
                for (int j = i; j < citys.size() && citys.get(j).getInitial()
                        .equals(city.getInitial()); j++) {
                    CityItem cityItem = new CityItem();
                    cityItem.type = 0;
                    cityItem.setInitial(city.getInitial());
                    cityItem.listPosition = itemPos;
                    cityItem.section = sectionPos;
                    cityItem.setAreaCode(citys.get(j).getAreaCode());
                    cityItem.setAreaName(citys.get(j).getAreaName());
                    sorteds.add(cityItem);
                    itemPos++;
                }
                sectionPos++;
            }
        }
        return sorteds;
    }

    /**
     * Acts only while a view is bound, and the error view gets a PresenterClickListener for this
     * presenter.
     */
    final void showLocationError() {
        if (getMvpView() != null) {
            ( (LocationDestinationView) getMvpView()).showError(AppUtils.getStringRes(R.string
                    .no_found), new PresenterClickListener(this));
        }
    }

    private void startLocation() {
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Asks for high-accuracy mode, bd09ll coordinates, address, location description and POI
        // list, with GPS on and simulated GPS not allowed.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");

        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    public void initList() {
        checkIsBind();
        type = ( (LocationDestinationView) getMvpView()).getLocationIntent().getIntExtra("type",
                0);
        // Types 0, 1, 2 and 4 each request their own destination list paired with hot destinations
        // for that type; any other value, for example 3, requests the area list alone.
        switch (type) {
            case 1:
                loadCityList("index_sysdict_dest3list");
                break;
            case 2:
                requestCityList("index_sysdict_dest4list");
                break;
            case 4:
                requestCityList("index_sysdict_dest5list");
                break;
            case 0:
                requestCityList("index_sysdict_dest2list");
                break;
            default:
                requestCities(true, "index_sysdict_area2list");
        }
    }

    /**
     * Sends the latitude as px and the longitude as py, with action index_sysdict_curcity, and
     * LocationSaveSubscriber receives the reply.
     */
    public void loadCurrentCity(double lat, double longt) {
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "index_sysdict_curcity");
        params.put("px", String.valueOf(lat));
        params.put("py", String.valueOf(longt));
        ServiceFactory.create(LocationService.class)
                .fetchLocation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LocationSaveSubscriber(this));
    }

    public void attachLocationView(LocationDestinationView v) {
        super.bindView(v);
    }

    public void locate() {
        startLocation();
    }

    @Override
    public void bindView(BaseView v) {
        attachLocationView((LocationDestinationView) v);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String city = "";
        double lat = 0, longttitude = 0;
        // GPS, network and offline fixes all read city and coordinates the same way. Server,
        // network and criteria errors and any other type leave city empty and the coordinates at
        // 0.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            city = location.getCity();
            lat = location.getLatitude();
            longttitude = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            city = location.getCity();
            lat = location.getLatitude();
            longttitude = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            city = location.getCity();
            lat = location.getLatitude();
            longttitude = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeServerError) {
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
        } else {
        }
        // The client is stopped after this callback, before the result is used.
        locationClient.stop();
        if (TextUtils.isEmpty(city)) {
            ( (LocationDestinationView) getMvpView()).hideLocationLoading();
        } else {
            loadCurrentCity(lat, longttitude);
        }
    }

    /**
     * Cancels the list requests and stops any pending location request.
     */
    @Override
    public void unBindView() {
        super.unBindView();
        if (areaSubscription != null) {
            areaSubscription.unsubscribe();
        }
        if (hotSubscription != null) {
            hotSubscription.unsubscribe();
        }
        // Unregistering the presenter as listener and stopping the client ends location delivery
        // to it once the view detaches.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }
}
