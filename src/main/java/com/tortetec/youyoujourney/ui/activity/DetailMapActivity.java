/*
 * Shows a meeting point in a destination city on a Baidu map and plans routes to it from the
 * user's saved position. refreshMapContent picks one path: a driving route when the saved city
 * contains the destination name, a POI search when no coordinates were passed, or otherwise a
 * plain marker. Location, POI and route results come back through listener callbacks that draw
 * overlays, hide the shared progress dialog and pop up a summary. The mode buttons reuse the nodes
 * and search object made by planDrivingRoute, so until it has run they only prompt or explain.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.overlay.BikingRouteOverlay;
import com.tortetec.youyoujourney.uitls.overlay.DrivingRouteOverlay;
import com.tortetec.youyoujourney.uitls.overlay.TransitRouteOverlay;
import com.tortetec.youyoujourney.uitls.overlay.WalkingRouteOverlay;
import com.tortetec.youyoujourney.widget.CustomPopupMenu;
import com.tortetec.youyoujourney.widget.dialog.PromptDialog;

/**
 * 目的地详情地图页面
 */
public class DetailMapActivity extends AppCompatActivity implements View.OnClickListener,
        BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener,
        OnGetPoiSearchResultListener, OnGetRoutePlanResultListener {

    /**
     * Destination city name: used as the title, the POI and transit search city, and the city of
     * the fallback end node. It is also matched against the saved city.
     */
    private String destiName;
    /**
     * Meeting place text: the POI search keyword, the marker label and the place name in the
     * fallback end node.
     */
    String meetLocation;
    /**
     * Intent coordinates, -1 when absent. refreshMapContent treats only the pair -1/-1 as missing,
     * while planDrivingRoute falls back to the name-based end node if either one is -1.
     */
    private double destLatitude;
    private double destLongitude;
    @Bind(R.id.nearby_map)    MapView mMapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    @Bind(R.id.nav_back)    ImageView mNavBack;
    @Bind(R.id.title)    TextView mTitle;
    @Bind(R.id.nav_car)    ImageView mNavCar;
    @Bind(R.id.nav_bus)    ImageView mNavBus;
    @Bind(R.id.nav_bike)    ImageView mNavBike;
    @Bind(R.id.nav_foot)    ImageView mNavFoot;

    /**
     * Summary popup from the latest successful route result; dismissed on back and in onDestroy.
     */
    private CustomPopupMenu popupMenu;
    /**
     * POI result page index; it stays 0 here, so page 0 is what gets requested.
     */
    private int pageNum = 0;
    private boolean mapResetting = true;
    /**
     * Created in planDrivingRoute and reused by planRouteByMode. startNode is assigned only after
     * this exists, so a non-null startNode implies a usable search.
     */
    private RoutePlanSearch routeSearch;
    private PlanNode startNode;
    private PlanNode endNode;
    /**
     * Created once by showProgress and reused; hideProgress only hides it, and onDestroy dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    private PoiSearch poiSearch;

    /**
     * Views are bound before setupViews and initMap touch them, and the intent is read before the
     * title is set and the map content chosen. The dialog shown here stays up until a POI or route
     * callback, or showDestinationMarker, hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_map);
        ButterKnife.bind(this);
        showProgress();
        readIntentExtras();
        setupViews();
        initMap();
        refreshMapContent();
    }

    /**
     * Clears overlays, then picks what to show. The saved city must contain destiName as a
     * substring, so a saved "X City" matches a destiName of "X". Without a match, -1/-1
     * coordinates mean none were passed and the place is searched by name; any other pair is
     * marked directly.
     */
    public void refreshMapContent() {
        baiduMap.clear();
        String location = SharedPrefs.getStringPref("location", "");
        if (!TextUtils.isEmpty(location) && location.contains(destiName)) {
            // 定位成功并且定位到的是目的地城市
            planDrivingRoute();
        } else {
            if (destLatitude == -1 && destLongitude == -1) {
                // 直接查找
                searchPoi();
            } else {
                // 直接显示位置坐标
                showDestinationMarker();
            }
        }
    }

    /**
     * Creates a new PoiSearch on each call and searches meetLocation within destiName. The result
     * arrives in onGetPoiResult, and onDestroy destroys the last instance.
     */
    private void searchPoi() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        poiSearch.searchInCity(new PoiCitySearchOption().city(destiName).keyword(meetLocation).pageNum(pageNum));
    }

    /**
     * Marks the intent coordinates with a view-based marker labelled meetLocation. It centres
     * there at zoom 19, closer than the zoom 15 used for POI results and the default view.
     */
    private void showDestinationMarker() {
        hideProgress();
        baiduMap.clear();
        LatLng latLng = new LatLng(destLatitude, destLongitude);
        View lv = View.inflate(DetailMapActivity.this, R.layout.location_marker_view, null);
        TextView locationMarker = (TextView) lv.findViewById(R.id.location_txt);
        locationMarker.setText(meetLocation);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(lv);
        MarkerOptions option =
                new MarkerOptions().icon(bd).position(latLng);
        baiduMap.addOverlay(option);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(19).build());
        //改变地图状态
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so the user must pick cancel or
     * accept. Both listeners receive this activity.
     */
    private void showLocationPermissionDialog(final int resId) {
        PromptDialog alertDialog =
                new PromptDialog(this, 0).setTitleText(R.string.dl_reminder).setContentText("系统还未定位到您当前的位置，是否接受定位服务？").setCancelText(
                        R.string.dl_cancel)
                        .setCancelClickListener(new MapDialogDismissListener(this))
                        .setConfirmText("接受").setConfirmClickListener(new MapDialogConfirmListener(this));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Requests a high-accuracy fix in bd09ll coordinates with an address, since onReceiveLocation
     * needs the city. Each call builds a new LocationClient and registers this activity.
     * onReceiveLocation stops the client after its first result.
     */
    final void startLocating() {
        locationClient = new LocationClient(this.getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        locationOption.setLocationNotify(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setEnableSimulateGps(false);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    /**
     * Fallback view with no marker: clears overlays and centres a fixed coordinate at zoom 15. It
     * is used when the POI or driving search finds nothing.
     */
    private void showDefaultLocation() {
        baiduMap.clear();
        LatLng latLng = new LatLng(31.305064, 121.451844);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(15).build());
        //改变地图状态
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Missing coordinate extras default to -1, the sentinel checked in refreshMapContent and
     * planDrivingRoute.
     */
    private void readIntentExtras() {
        destiName = getIntent().getStringExtra("destiname");
        meetLocation = getIntent().getStringExtra("meetlocation");
        destLatitude = getIntent().getDoubleExtra("latitude", -1);
        destLongitude = getIntent().getDoubleExtra("longitude", -1);
    }

    /**
     * Needs mMapView from ButterKnife.bind. Map and marker taps are routed to this activity.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);
    }

    private void setupViews() {
        mTitle.setText(destiName);
        mNavBack.setOnClickListener(this);
        mNavCar.setOnClickListener(this);
        mNavBus.setOnClickListener(this);
        mNavBike.setOnClickListener(this);
        mNavFoot.setOnClickListener(this);
    }

    /**
     * Forwards the activity lifecycle to the map view, which the Baidu MapView needs in order to
     * resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Only GPS, network and offline fixes supply a city and coordinates. The three error types,
     * and any type not listed, leave the city empty.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        String currentCity = "";
        double currentLat = 0;
        double currentLng = 0;
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            currentCity = location.getCity();
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            // 网络定位结果
            currentCity = location.getCity();
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            currentCity = location.getCity();
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            // 服务端定位失败
            currentCity = "";
            currentLat = 0;
            currentLng = 0;
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            // 网络连接失败导致定位失败
            currentCity = "";
            currentLat = 0;
            currentLng = 0;
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            // 无法获取有效的定位依据
            currentCity = "";
            currentLat = 0;
            currentLng = 0;
        }
        // Stopping here limits each startLocating call to a single result.
        locationClient.stop();

        // An empty city counts as failure. The saved city becomes empty and both coordinates 0,
        // stored as "0.0", so a later button tap offers the location dialog again instead of the
        // not-in-city tip.
        if (TextUtils.isEmpty(currentCity)) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "网络异常，定位失败");
            saveLocation("", 0, 0);
        } else {
            // 保存定位结果
            saveLocation(currentCity, currentLat, currentLng);
            // After a successful fix the route is planned right away, reading back the coordinates
            // just saved.
            planDrivingRoute();
        }
    }

    /**
     * Reads the saved position as strings and parses them, so both prefs must hold numbers as
     * saveLocation writes them. The "altitude" key holds the longitude. Any earlier search object
     * is destroyed before the new one is made, so only one stays live.
     */
    private void planDrivingRoute() {
        String myLatitude = SharedPrefs.getStringPref("latitude", "");
        String myAltitude = SharedPrefs.getStringPref("altitude", "");
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);

        startNode = PlanNode.withLocation(
                new LatLng(Double.valueOf(myLatitude), Double.valueOf(myAltitude)));
        // Both intent coordinates must be set to route to them; otherwise the end is found by city
        // and place name.
        if (destLatitude != -1 && destLongitude != -1) {
            endNode = PlanNode.withLocation(new LatLng(destLatitude, destLongitude));
        } else {
            endNode = PlanNode.withCityNameAndPlaceName(destiName, meetLocation);
        }
        // The result is delivered to onGetDrivingRouteResult.
        routeSearch.drivingSearch(
                new DrivingRoutePlanOption().from(startNode).to(endNode));
    }

    /**
     * Stores every value as a string; the longitude goes under "altitude", which is where
     * planDrivingRoute reads it.
     */
    private void saveLocation(String city, double currentLat, double currentLng) {
        SharedPrefs.putStringPref(DetailMapActivity.this, "location",
                city);
        SharedPrefs.putStringPref(DetailMapActivity.this, "latitude",
                String.valueOf(currentLat));
        SharedPrefs.putStringPref(DetailMapActivity.this, "altitude",
                String.valueOf(currentLng));
    }

    /**
     * Back dismisses any popup before finishing. The other buttons plan a route only when both
     * nodes exist, meaning planDrivingRoute has run. Otherwise an empty saved city means there is
     * no fix yet, so the location dialog is offered. A saved city means the user was located
     * outside destiName, so a tip for the tapped mode is shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_back) {
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.dismiss();
            }
            finish();
        } else if (endNode != null && startNode != null) {
            planRouteByMode(v.getId());
        } else {
            String location = SharedPrefs.getStringPref("location", "");
            if (TextUtils.isEmpty(location)) {
                showLocationPermissionDialog(v.getId());
            }else{
                showModeUnavailableTip(v.getId());
            }
        }
    }

    /**
     * Reuses routeSearch and the nodes from planDrivingRoute. Each mode shows the progress dialog,
     * which its result callback hides. Transit also needs a city, taken from destiName. Unknown
     * ids do nothing.
     */
    private void planRouteByMode(int resId) {
        switch (resId) {
            // 开车
            case R.id.nav_car:
                showProgress();
                routeSearch.drivingSearch(
                        new DrivingRoutePlanOption().from(startNode).to(endNode));
                break;
            // 公共交通
            case R.id.nav_bus:
                showProgress();
                routeSearch.transitSearch((new TransitRoutePlanOption()).from(startNode).city(destiName).to(endNode));
                break;
            // 骑行
            case R.id.nav_bike:
                showProgress();
                routeSearch.bikingSearch((new BikingRoutePlanOption()).from(startNode).to(endNode));
                break;
            // 步行
            case R.id.nav_foot:
                showProgress();
                routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(startNode).to(endNode));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * A null or not-found result gives a toast and the default view. On success the first POI is
     * marked and centred at zoom 15. Other error codes only hide the progress dialog and leave the
     * map unchanged.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        hideProgress();
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "未找到结果");
            showDefaultLocation();
        } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            baiduMap.clear();
            // Only the first POI is used, so this relies on a non-empty list whenever there is no
            // error.
            double lat = poiResult.getAllPoi().get(0).location.latitude;
            double lng = poiResult.getAllPoi().get(0).location.longitude;
            LatLng latLng = new LatLng(lat, lng);
            View lv = View.inflate(DetailMapActivity.this, R.layout.location_marker_view, null);
            TextView locationMarker = (TextView) lv.findViewById(R.id.location_txt);
            locationMarker.setText(meetLocation);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(lv);
            MarkerOptions option =
                    new MarkerOptions().icon(bd).position(poiResult.getAllPoi().get(0).location);
            baiduMap.addOverlay(option);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(latLng).zoom(15).build());
            //改变地图状态
            baiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Reached only when a city was saved but no route was planned, that is, the saved city did not
     * contain destiName. Each mode gets its own long toast.
     */
    private void showModeUnavailableTip(int resId) {
        switch (resId) {
            case R.id.nav_car:
                ToastUtils.showBottomLongToast(DetailMapActivity.this, "因为您当前不在集合点城市，所以无法制定行车驾驶路线");
                break;
            case R.id.nav_bus:
                ToastUtils.showBottomLongToast(DetailMapActivity.this,
                        "因为您当前不在集合点城市，所以无法制定公共交通路线");
                break;
            case R.id.nav_bike:
                ToastUtils.showBottomLongToast(DetailMapActivity.this, "因为您当前不在集合点城市，所以无法制定骑行路线");
                break;
            case R.id.nav_foot:
                ToastUtils.showBottomLongToast(DetailMapActivity.this, "因为您当前不在集合点城市，所以无法制定步行路线");
                break;
            default:
                break;
        }
    }

    /**
     * Any result other than NO_ERROR gives a toast and resets to the default view, so unlike the
     * other modes a failure here replaces the map. On success the first route line is drawn
     * through DetailMapMarkerOverlayTwo and the map zooms to its span. A popup then lists the mode
     * with the formatted duration and distance.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        hideProgress();
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "抱歉，未找到驾驶路线");
            mapResetting = true;
            showDefaultLocation();
            mapResetting = false;
            return;
        }

        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 路线地址有歧义时不做处理
        } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            baiduMap.clear();
            DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DetailMapMarkerOverlayTwo(this, baiduMap);
            drivingRouteOverlay.setData(drivingRouteLine);
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
            int duration = drivingRouteResult.getRouteLines().get(0).getDuration();
            int distance = drivingRouteResult.getRouteLines().get(0).getDistance();
            String timeDesc = CommonUtils.formatDuration(duration);
            String distanceDesc = CommonUtils.formatDistance(distance);
            String desc[] = { "驾车", "预计用时：" + timeDesc, "体验长度：" + distanceDesc };
            popupMenu = new CustomPopupMenu(this, desc);
            popupMenu.setAnimationStyle(R.style.PopupAnim);
            // Popups use gravity 0 and x offsets of 185, 145, 105 and 65 dp for car, transit, bike
            // and walk, all 70 dp down, converted by dpToPx.
            popupMenu.showAtLocation(mNavCar, 0, popupMenu.dpToPx(this, 185), popupMenu.dpToPx(this, 70));
        }
    }

    /**
     * A failure only shows a toast, leaving whatever the map showed. Success draws the first
     * transit line through DetailMapMarkerOverlayThree and shows the summary popup.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        hideProgress();
        if (transitRouteResult == null || transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "抱歉，未找到公共交通路线");
            return;
        }

        if (transitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 路线地址有歧义时不做处理
        } else if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            baiduMap.clear();
            TransitRouteOverlay overlay = new DetailMapMarkerOverlayThree(this, baiduMap);
            overlay.setData(transitRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            int duration = transitRouteResult.getRouteLines().get(0).getDuration();
            int distance = transitRouteResult.getRouteLines().get(0).getDistance();
            String timeDesc = CommonUtils.formatDuration(duration);
            String distanceDesc = CommonUtils.formatDistance(distance);
            String desc[] = { "公共交通", "预计用时：" + timeDesc, "体验长度：" + distanceDesc };
            popupMenu = new CustomPopupMenu(this, desc);
            popupMenu.setAnimationStyle(R.style.PopupAnim);
            popupMenu.showAtLocation(mNavBus, 0, popupMenu.dpToPx(this, 145), popupMenu.dpToPx(this, 70));
        }
    }

    /**
     * Same flow as transit, plus an extra draggable marker at the route terminal with zIndex 9,
     * using the overlay's terminal icon.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        hideProgress();
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "抱歉，未找到步行路线");
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 路线地址有歧义时不做处理
        } else if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            baiduMap.clear();
            WalkingRouteOverlay walkingRouteOverlay = new DetailMapMarkerOverlayFour(this, baiduMap);
            walkingRouteOverlay.setData(walkingRouteResult.getRouteLines().get(0));
            walkingRouteOverlay.addToMap();
            walkingRouteOverlay.zoomToSpan();
            BitmapDescriptor fromAsset = walkingRouteOverlay.getTerminalMarker();
            MarkerOptions marker =
                    new MarkerOptions().position(walkingRouteResult.getRouteLines().get(0).getTerminal().getLocation()).icon(fromAsset)
                            .zIndex(9).draggable(true);
            baiduMap.addOverlay(marker);
            int duration = walkingRouteResult.getRouteLines().get(0).getDuration();
            int distance = walkingRouteResult.getRouteLines().get(0).getDistance();
            String timeDesc = CommonUtils.formatDuration(duration);
            String distanceDesc = CommonUtils.formatDistance(distance);
            String desc[] = { "步行", "预计用时：" + timeDesc, "体验长度：" + distanceDesc };
            popupMenu = new CustomPopupMenu(this, desc);
            popupMenu.setAnimationStyle(R.style.PopupAnim);
            popupMenu.showAtLocation(mNavBus, 0, popupMenu.dpToPx(this, 65), popupMenu.dpToPx(this, 70));
        }
    }

    /**
     * Same flow as transit, drawing the first biking line through DetailMapMarkerOverlay.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        hideProgress();
        if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showBottomShortToast(DetailMapActivity.this, "抱歉，未找到骑行路线");
            return;
        }

        if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 路线地址有歧义时不做处理
        } else if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            baiduMap.clear();
            BikingRouteOverlay bikingRouteOverlay = new DetailMapMarkerOverlay(this, baiduMap);
            bikingRouteOverlay.setData(bikingRouteResult.getRouteLines().get(0));
            bikingRouteOverlay.addToMap();
            bikingRouteOverlay.zoomToSpan();
            int duration = bikingRouteResult.getRouteLines().get(0).getDuration();
            int distance = bikingRouteResult.getRouteLines().get(0).getDistance();
            String timeDesc = CommonUtils.formatDuration(duration);
            String distanceDesc = CommonUtils.formatDistance(distance);
            String desc[] = { "骑行", "预计用时：" + timeDesc, "体验长度：" + distanceDesc };
            popupMenu = new CustomPopupMenu(this, desc);
            popupMenu.setAnimationStyle(R.style.PopupAnim);
            popupMenu.showAtLocation(mNavBus, 0, popupMenu.dpToPx(this, 105), popupMenu.dpToPx(this, 70));
        }
    }

    /**
     * Releases what the activity holds: the progress dialog, the popup, both search objects and
     * the map view. Custom map styling is then switched off through a static MapView call, which
     * is not tied to this view instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // 关闭个性化地图样式
        MapView.setMapCustomEnable(false);
    }

    /**
     * Creates the dialog on first use and reuses it afterwards, so repeated calls show the same
     * dialog.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog =
                    DialogUtils.createProgressDialog(DetailMapActivity.this, R.string.searching_the_route);
        }
        progressDialog.show();
    }

    /**
     * Hides rather than dismisses, so showProgress can show the same dialog again. The null check
     * covers calls made before any dialog exists.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }
}
