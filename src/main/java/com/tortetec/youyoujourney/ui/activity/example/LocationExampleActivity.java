/*
 * Map screen for choosing a meet point: it shows a Baidu map with a draggable marker and a
 * tappable popup, above a paged list of POIs from a city search. onCreate binds the views, builds
 * the list and its footer, reads the meet place from the intent, then starts the POI search, which
 * depends on the province, city and place read just before. A location given in the intent goes to
 * the top of the list, and the map centers on it in onResume; otherwise the map centers on the
 * default point at once. The search box opens LocationSearchActivity with request code 100, and
 * the POI it returns moves the map, the marker and the list selection.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.ui.adapter.LocationPoiAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;

public class LocationExampleActivity extends BaseActivity implements AbsListView.OnScrollListener{
    /**
     * Start value of selectedLocation, set in onCreate before the intent is read, so the map
     * always has a center even when no usable POI is passed.
     */
    static final LatLng defaultLocation = new LatLng(31.227, 121.481);
    boolean useDefaultLocation = true;

    @Bind(R.id.title)
    PublicHeadLayout title;

    @Bind(R.id.mMapView)
    MapView mMapView;
    @Bind(R.id.listview)
    ListView mListView;

    private BaiduMap baiduMap;
    LatLng selectedLocation;//默认显示在上海的人民广场
    BitmapDescriptor markerIcon;
    private Marker meetMarker;
    PoiInfo selectedPoi;
    private InfoWindow infoWindow;

    LocationPoiAdapter poiAdapter;  // 列表展示的地址
    private PoiSearch poiSearch;
    private PoiSearchResultListener poiResultListener;
    /**
     * Page index sent with each city search; starts at 0, and onScroll raises it by one per
     * request up to 5, so pages 0 through 5 (six in all) can be asked for.
     */
    private int pageNum;
    /**
     * true when the intent supplied a location; the map is re-centered on it in onResume and the
     * flag is turned to false again.
     */
    private boolean pendingRecenter = false;

    private String meetProvince;
    private String meetCity;
    private String meetPlace;

    // footer for loading-more
    private View footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    /**
     * Starts false; onScroll clears it before each page request, so later scroll events send
     * nothing until it is set true again.
     */
    boolean canLoadMore;// 是否可以加载更多POI

    /**
     * read the meet place passed in the intent
     */
    private void unsubscribeAll() {
        // A POI counts as given only when it has a location whose latitude and longitude are not
        // both zero: (0, 0) falls back to the default point, while (0, 121.5) is accepted. In the
        // default case the map is centered at once and no marker is drawn here.
        PoiInfo poi = getIntent().getParcelableExtra("poiInfo");
        meetProvince = getIntent().getStringExtra("meet_province");
        meetCity = getIntent().getStringExtra("meet_city");
        meetPlace = getIntent().getStringExtra("meet_place");
        if (poi != null && poi.location != null &&
                (poi.location.longitude != 0 || poi.location.latitude != 0)) {
            // use the specified location
            poiAdapter.addPoiToTop(poi);
            useDefaultLocation = false;
            // Replaces the default set in onCreate; moveToMeetPoint and showMeetMarker read this
            // value when onResume runs.
            selectedLocation = poi.location;
            // actually recenter the map
            pendingRecenter = true;
        } else {
            // use the default location
            moveToMeetPoint();
        }
    }
    private void initViews() {
        // The footer is counted in the list's item total, and onScroll uses that total to tell
        // when the last row is visible.
        footerView = View.inflate(this, R.layout.item_pager_lv_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.progressbar);
        mListView.addFooterView(footerView);

        poiAdapter = new LocationPoiAdapter(new ArrayList<PoiInfo>());
        mListView.setAdapter(poiAdapter);
        // The marker bitmap is made once here and reused by every showMeetMarker call.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_lite_map_marker);
        mListView.setOnItemClickListener(new PoiItemClickListener(this));
        mListView.setOnScrollListener(this);
    }
    /**
     * show the meet position selected marker
     */
    final void showMeetMarker() {
        // remove existing markers if any
        baiduMap.clear();

        // add the selected marker to the map
        MarkerOptions ooA = new MarkerOptions().position(selectedLocation).
                icon(markerIcon).
                zIndex(9).
                draggable(true);
        // baiduMap is assigned only in moveToMeetPoint, so moveToMeetPoint must run first;
        // onResume and onActivityResult call it right before this method.
        meetMarker = (Marker) (baiduMap.addOverlay(ooA));

        // The popup is a Button turned into a bitmap with fromView, so it is drawn as an image on
        // the map, and taps are handled by the InfoWindow listener passed below.
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.popup);
        button.setPadding(35, 25, 35, 55);
        button.setText("点我确定集合点并返回");
        button.setGravity(Gravity.TOP);
        button.setTextColor(Color.WHITE);
        // The popup is shifted by -28 dp on the y axis; tapping it goes to
        // PoiInfoWindowClickListener.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), selectedLocation,
                -AppUtils.dpToPx(28), new PoiInfoWindowClickListener(this));

        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * update the footer-view
     */
    final void updateFooter() {
        // Page 5 is the last one onScroll requests, so from pageNum 5 on, the spinner is hidden
        // and the user is told to search instead; below 5 the footer shows loading.
        if (pageNum >= 5) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText("加载完成，若没有得到理想结果，请搜索");
        } else {
            footerProgress.setVisibility(View.VISIBLE);
            footerText.setText("加载中...");
        }
    }

    /**
     * Sends page 0 at once, so meetProvince, meetCity and meetPlace must already be read from the
     * intent; the results go to PoiSearchResultListener.
     */
    private void initSearch() {
        poiSearch = PoiSearch.newInstance();
        poiResultListener = new PoiSearchResultListener(this);
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        searchPoi();
    }

    /**
     * request one page of POIs for the meet place
     */
    private void searchPoi() {
        // With no place, the province is used as the search city and the city as the keyword;
        // otherwise the city is the search city and the place is the keyword. For example,
        // province P, city C and an empty place search for C within P.
        if(TextUtils.isEmpty(this.meetPlace)){
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(meetProvince)//必填
                    .keyword(meetCity)//必填
                    .pageNum(pageNum));
        }else {
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(meetCity)//必填
                    .keyword(meetPlace)//必填
                    .pageNum(pageNum));
        }

    }
    private void setupLogo() {
        mMapView.setLogoPosition(LogoPosition.logoPostionleftBottom);
    }
    /**
     * move the map-view to the selected request-meet location
     */
    final void moveToMeetPoint() {
        // create target-position for the camera
        MapStatusUpdate center = MapStatusUpdateFactory.
                newMapStatus(new MapStatus.Builder().
                        target(selectedLocation).
                        zoom(18).
                        build());

        // move the map
        baiduMap = mMapView.getMap();
        // Sets the map to selectedLocation at zoom 18; the getMap call just before is the only
        // place baiduMap is assigned, and showMeetMarker depends on it.
        baiduMap.setMapStatus(center);
    }

    // 打开搜索页或返回
    @OnClick({R.id.midsearch_rl,R.id.ibtn_back})
    public void clickSearch(View view){
        if(view.getId() == R.id.midsearch_rl){
            Intent search = new Intent(this,LocationSearchActivity.class);
            // The name of the selected POI becomes the starting keyword, or an empty string when
            // there is no adapter or no row is selected (position below 0).
            String searchInfo = poiAdapter == null || poiAdapter.getSelectedPosition() < 0 ? ""
                    : poiAdapter.getPoi(poiAdapter.getSelectedPosition()).name;

            search.putExtra("searchInfo",searchInfo);
            search.putExtra("province_name",this.meetProvince);
            search.putExtra("city_name",this.meetCity);
            // Request code 100 must match the check in onActivityResult, or the returned POI is
            // ignored.
            startActivityForResultAndFinish(search, false, 100);
        }else if(view.getId() == R.id.ibtn_back){
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 100 that carries data is applied; the returned POI
        // must have a location, because that location becomes the map target.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            this.selectedPoi = data.getParcelableExtra("poiInfo");
            // update data and UI
            selectedLocation = selectedPoi.location;
            moveToMeetPoint();
            showMeetMarker();
            // The returned POI is put first and selected, so list row 0 matches the marker on the
            // map.
            poiAdapter.addPoiToTop(selectedPoi);
            poiAdapter.setSelectedPosition(0);
            // scroll and select the top
            mListView.smoothScrollToPosition(0);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_example);
        ButterKnife.bind(this);
        // Set before unsubscribeAll, which may replace it, and before any map move reads it.
        selectedLocation = defaultLocation;
        setupLogo();

        initViews();
        // Must run after initViews, because it adds to poiAdapter, and before initSearch, because
        // the first request reads the meet fields set here.
        unsubscribeAll();

        initSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed before ButterKnife.unbind, because unbind sets mMapView to
        // null through the view binder.
        mMapView.onDestroy();
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view follows the activity's pause and resume through these forwarded calls.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        // The flag is cleared first, so only the first resume after onCreate re-centers the map
        // and adds the marker.
        if (pendingRecenter) {
            pendingRecenter = false;
            // re-center the map
            moveToMeetPoint();
            showMeetMarker();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page when the last item is visible, up to 5 pages
        if (canLoadMore && (mListView.getLastVisiblePosition() + 1 == totalItemCount) && pageNum < 5) {
            // totalItemCount includes the footer, so this fires once the footer row is shown: 10
            // POIs plus the footer give 11, and last visible position 10 matches. At pageNum 4 the
            // request goes out as page 5; after that the pageNum check fails.
            canLoadMore = false;
            pageNum++;
            searchPoi();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do-nothing currently
    }

}
