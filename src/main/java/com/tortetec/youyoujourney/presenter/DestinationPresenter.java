/*
 * Loads the destination index in two asynchronous stages. First, loadData fetches the hot and full
 * destination lists in parallel and zips them into a HomeDestinationBean. DestinationSubscriber
 * then fills in two cities and calls buildDestinationMap, which groups entries by initial letter
 * off the main thread before DestinationMapSubscriber passes them to the view. City names and
 * codes come from shared preferences, with string resources as fallbacks. A failure in either
 * stage goes to showLoadError, whose retry starts again from loadData.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.DestinationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.domain.HomeDestinationBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.DestinationGroupView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取景点与城市地图数据交互
 */

public class DestinationPresenter extends BasePresenter<DestinationGroupView> {
    /**
     * Only entries whose zimu equals one of these uppercase letters are grouped; any other value,
     * including lowercase or null, is left out of the map.
     */
    private static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    final void buildDestinationMap(HomeDestinationBean bean) {
        // Grouping runs on the io scheduler and the map is delivered on the main thread. This
        // subscription is passed to addSubscription, like the one in loadData.
        addSubscription(Observable.create(new DestinationMapOnSubscribe(this, bean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DestinationMapSubscriber(this)));
    }

    /**
     * Built from the home area preferences, whereas buildFixedCity uses the located latitude
     * preferences.
     */
    final HomeDestinationBean.CityEntity buildCurrentCity() {
        HomeDestinationBean.CityEntity currentCityEntity = new HomeDestinationBean.CityEntity();
        currentCityEntity.cityCode = getHomeAreaCode();
        currentCityEntity.cityName = getHomeAreaName();
        return currentCityEntity;
    }

    /**
     * 景点及城市包含的首字母归类
     */
    final Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>>
    groupDestinations(HomeDestinationBean bean) {
        // LinkedHashMap keeps insertion order, which DestinationMapSubscriber relies on when it
        // strips the first three keys.
        Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> groupedDestinations
                = new LinkedHashMap<>();

        List<DestinationListBean.DatasEntity.DestlistEntity> destlistEntities =
                bean.destination.datas.destlist;
        //当前定位、首页城市与热门目的地三个特殊分组
        final int titleCount = 3;
        // The switch runs cases 0, 1 and 2 once each in that order, so keys go in as current
        // location, home area, hot destinations. The first two groups each hold one entry built
        // from preferences. The hot group reuses the fetched list object itself.
        for (int i = 0; i < titleCount; i++) {
            switch (i) {
                case 0:
                    List<DestinationListBean.DatasEntity.DestlistEntity> locationList = new ArrayList<>();
                    DestinationListBean.DatasEntity.DestlistEntity locationEntity = new DestinationListBean.DatasEntity.DestlistEntity();
                    locationEntity.areaname = getLatitudeName();
                    locationEntity.areacode = getLatitudeCode();
                    locationList.add(locationEntity);
                    groupedDestinations.put(getString(R.string.current_location), locationList);
                    break;
                case 1:
                    List<DestinationListBean.DatasEntity.DestlistEntity> homeAreaList = new ArrayList<>();
                    DestinationListBean.DatasEntity.DestlistEntity homeAreaEntity = new DestinationListBean.DatasEntity.DestlistEntity();
                    homeAreaEntity.areaname = getHomeAreaName();
                    homeAreaEntity.areacode = getHomeAreaCode();
                    homeAreaList.add(homeAreaEntity);
                    groupedDestinations.put(getString(R.string.home_area), homeAreaList);
                    break;
                case 2:
                    groupedDestinations.put(getString(R.string.hot_destination), bean.hotDestination.datas.destlist);
                    break;
            }
        }
        //分组景点与城市首字母
        for (DestinationListBean.DatasEntity.DestlistEntity destlistEntity : destlistEntities) {
            for (String letter : LETTERS) {
                if (letter.equals(destlistEntity.zimu)) {
                    // A key that is present with a null value is treated like a missing key and
                    // gets a new list.
                    if (groupedDestinations.keySet().contains(destlistEntity.zimu)
                            && groupedDestinations.get(destlistEntity.zimu) != null) {
                        groupedDestinations.get(destlistEntity.zimu).add(destlistEntity);
                    } else {
                        List<DestinationListBean.DatasEntity.DestlistEntity> entityList = new ArrayList<>();
                        entityList.add(destlistEntity);
                        groupedDestinations.put(destlistEntity.zimu, entityList);
                    }

                }
            }
        }
        return groupedDestinations;
    }

    /**
     * Uses the located city stored by LocationSubscriber, falling back to the default latitude
     * resources.
     */
    final HomeDestinationBean.CityEntity buildFixedCity() {
        HomeDestinationBean.CityEntity fixedCityEntity = new HomeDestinationBean.CityEntity();
        fixedCityEntity.cityCode = getLatitudeCode();
        fixedCityEntity.cityName = getLatitudeName();
        return fixedCityEntity;
    }

    private String getLatitudeName() {
        return SharedPrefs.getStringPref("latitude_name", getString(R.string.default_latitude_name));
    }

    private String getLatitudeCode() {
        return SharedPrefs.getStringPref("latitude_code", getString(R.string.default_latitude_code));
    }

    /**
     * Falls back to the latitude_name resource, a different default from the one getLatitudeName
     * uses.
     */
    private String getHomeAreaName() {
        return SharedPrefs.getStringPref("areaname_home", getString(R.string.latitude_name));
    }

    private String getHomeAreaCode() {
        return SharedPrefs.getStringPref("areacode_home", getString(R.string.latitude_code));
    }

    /**
     * Called from both subscribers on the main thread; the retry listener calls loadData again,
     * re-requesting both lists.
     */
    final void showLoadError() {
        getMvpView().showError(getString(R.string.network_failed), new RetryDestinationClickListener(this));
    }

    /**
     * 请求并组装目的地与城市地图数据
     */

    public void loadData() {
        getMvpView().showLoading(getString(R.string.loading_data));
        // The two requests use different service methods and actions. zip emits once when both
        // have produced a value, and it reports an error if either one fails.
        String hotDestAction = "index_sysdict_hotdest";
        String totalAction = "index_sysdict_dest5list";
        Observable<DestinationListBean> hotDestObservable =
                ServiceFactory.create(DestinationService.class)
                        .fetchDestinationIndex(CommonParams.buildCommonParams(), hotDestAction);

        Observable<DestinationListBean> totalDestObservable =
                ServiceFactory.create(DestinationService.class)
                        .fetchDestinationList(CommonParams.buildCommonParams(), totalAction);

        // The hot list is the first zip source and the full list the second, matching the
        // parameter order of DestinationZipFunc.
        addSubscription(Observable.zip(hotDestObservable, totalDestObservable, new DestinationZipFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DestinationSubscriber(this)));
    }


}
