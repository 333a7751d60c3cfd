/*
 * Lets the user pick a destination area from hot areas and a lettered city list, and returns the
 * chosen area to the caller. Start-up builds the header, creates a CityPresenter bound to this
 * activity and asks it to load the list, then attaches the click and letter listeners. The
 * presenter answers through the LocationDestinationView callbacks: showDestinations stores the hot
 * areas, and showCities stores the city list and lays out the screen. Hot areas therefore appear
 * only if showDestinations ran first. The launch Intent's "type" extra chooses which pair of
 * stored area preferences is read or seeded, and a selection finishes with the area code and name
 * as the result.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.AreaAdapter;
import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.presenter.CityPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.view.LocationDestinationView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.user.location.CityItem;
import com.tortetec.youyoujourney.user.location.CityListAdapter;
import com.tortetec.youyoujourney.user.location.PinnedSectionListView;
import com.tortetec.youyoujourney.user.location.SideBar;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.List;

/**
 * 详述：选择目的地界面
 */
public class DestinationActivity extends BaseImplPresenterActivity implements View.OnClickListener, LocationDestinationView {

    @Bind(R.id.head)
    PublicHeadLayout mHead;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.gridView)
    GridView mGridView;
    @Bind(R.id.listView)
    PinnedSectionListView mListView;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sideBar)
    SideBar mSideBar;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;

    @Bind(R.id.tv_current)
    TextView tvTopCurrent;
    @Bind(R.id.tv_hot_city)
    TextView tvHotCity;
    @Bind(R.id.ll_location)
    LinearLayout mLlLocation;
    @Bind(R.id.current_location)
    TextView mCurrentLocation;

    CityListAdapter cityAdapter;
    List<DestinationHotBean.DatasEntity.DestlistEntity> hotCities;
    LoadingDialog loadingDialog;
    CityPresenter presenter;
    /**
     * Read from the "type" extra and 0 when that extra is absent; 0, 1, 2 and 4 select home-style
     * preference pairs, and any other value selects the travel layout.
     */
    private int type;
    private Intent intent;
    /**
     * Set by showCities; when it is null or empty, the lettered list gets no adapter.
     */
    private List<CityItem> cityList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location;
    }


    @Override
    protected void getIntentForExtras(Intent intent) {
        this.intent = intent;
        // The Intent is kept so getLocationIntent can hand it back; it stays null until this hook
        // has run.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRlContent;
    }

    @Override
    protected void initViewsAndEvents() {
        setupHead();
        setupPresenter();
        bindListeners();
    }


    private void setupHead() {
        mHead.setTitle("目的地选择");
        mHead.leftIcon.setOnClickListener(this);
    }

    private void setupPresenter() {
        presenter = new CityPresenter(this);
        presenter.bindView(this);
        presenter.initList();
    }

    private void setupViewsByType() {
        // Each case reads the name stored under its own key and, on first use, seeds both the name
        // and code keys. For example, type 2 on a fresh install writes the default home area name
        // and code under "areaname_service" and "areacode_service" and shows that name.
        switch (type) {
            case 0:
                showCurrentCity(readOrInitPref("areaname", "areacode", R.string.default_home_area_name, R.string.default_home_area_code));
                break;
            case 2:
                showCurrentCity(readOrInitPref("areaname_service", "areacode_service", R.string.default_home_area_name, R.string.default_home_area_code));
                break;
            case 4:
                showCurrentCity(readOrInitPref("areaname_home", "areacode_home", R.string.default_home_area_name, R.string.default_home_area_code));
                break;
            case 1:
                showCurrentCity(readOrInitPref("areaname_local", "areacode_local", R.string.default_home_area_name, R.string.default_home_area_code));
                break;
            default:
                // Travel mode still seeds the travel keys, but the returned name is dropped. The
                // location row, hot grid and its label are hidden, and the top line offers only
                // the default travel area, which a click on tv_location returns.
                readOrInitPref("areaname_travel", "areacode_travel", R.string.default_travel_area_name, R.string.default_travel_area_code);
                mLlLocation.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
                tvHotCity.setVisibility(View.GONE);
                tvTopCurrent.setText("默认");
                mTvLocation.setText(R.string.default_travel_area_name);
                mTvLocation.setOnClickListener(this);
                break;
        }

        // A missing "latitude_name" defaults to the locating text, so both "never located" and
        // "still locating" show the locating state with its icon.
        if ((getResources().getString(R.string.location_ing).equals(SharedPrefs.getStringPref("latitude_name", getResources().getString(R.string.location_ing))))) {
            showLocatingState();
        } else {
            showCurrentLocationName();
        }

        mSideBar.setTextView(mDialog);
        // With no cities, the side bar and list get no data and cityAdapter is not replaced.
        if (cityList != null && cityList.size() > 0) {
            mSideBar.setCityList(cityList, false);
            cityAdapter = new CityListAdapter(cityList);
            mListView.setShadowVisible(false);
            mListView.setAdapter(cityAdapter);
        }
    }

    private void showCurrentLocationName() {
        // Clearing the compound drawables removes the locating icon that showLocatingState may
        // have set.
        mCurrentLocation.setCompoundDrawables(null, null, null, null);
        mCurrentLocation.setText(SharedPrefs.getStringPref("latitude_name", getResources().getString(R.string.location_ing)));
    }

    private void showLocatingState() {
        Drawable drawable = getResources().getDrawable(R.mipmap.xuanzedidian_btn_dingwei);
        // setCompoundDrawables uses the drawable's own bounds, so without this setBounds call the
        // icon would draw at zero size.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCurrentLocation.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.fragement_mingxi_topbar_titlename_paddtingRight));
        mCurrentLocation.setCompoundDrawables(null, null, drawable, null);
        mCurrentLocation.setText(getResources().getString(R.string.location_ing));
    }

    private void bindListeners() {
        mCurrentLocation.setOnClickListener(new DestinationClickListener(this));
        mGridView.setOnItemClickListener(new HotCityItemClickListener(this));
        mSideBar.setOnLetterChangedListener(new SideBarTouchListener(this));
        mListView.setOnItemClickListener(new DestinationItemClickListener(this));
    }

    @Override
    public Intent getLocationIntent() {
        return intent;
    }

    @Override
    public void showCities(List<CityItem> cities) {
        cityList = cities;
        setupViewsByType();
    }

    @Override
    public void showDestinations(List<DestinationHotBean.DatasEntity.DestlistEntity> hotCities, List<DestinationListBean.DatasEntity.DestlistEntity> cities) {
        this.hotCities = hotCities;

    }


    /**
     * Dismisses the loading dialog and replaces the locating text with the name now stored under
     * "latitude_name".
     */
    @Override
    public void showLocationLoading() {
        loadingDialog.dismiss();
        showCurrentLocationName();
    }

    @Override
    public void hideLocationLoading() {
        // On failure the locating text stays in place and a network-error toast is shown.
        loadingDialog.dismiss();
        showToast("网络异常，定位失败");
    }

    /**
     * Only the name key is checked. If it holds a non-empty value, the code key is neither read
     * nor written; if it is empty, both keys are overwritten with the resource defaults before the
     * name is read back.
     */
    private String readOrInitPref(String nameKey, String codeKey, int nameRes, int codeRes) {
        String pref = SharedPrefs.getStringPref(nameKey, "");
        if (TextUtils.isEmpty(pref)) {
            SharedPrefs.putStringPref(nameKey, getResources().getString(nameRes));
            SharedPrefs.putStringPref(codeKey, getResources().getString(codeRes));
            pref = SharedPrefs.getStringPref(nameKey, "");
        }
        return pref;
    }

    private void showCurrentCity(String currentName) {
        // hotCities comes from showDestinations; when it is null or empty the grid is hidden,
        // while the hot-area label keeps whatever visibility it had.
        if (hotCities != null && hotCities.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            tvHotCity.setVisibility(View.VISIBLE);
            mGridView.setAdapter(new AreaAdapter(hotCities));
        } else {
            mGridView.setVisibility(View.GONE);
        }
        tvTopCurrent.setText(R.string.fragment_destionation_myCurrent_location);
        mTvLocation.setText(currentName);
    }

    /**
     * Returns the area under the same "areacode" and "areaname" extra keys that the tv_location
     * case uses, then closes.
     */
    void finishWithArea(String areaCode, String areaName) {
        Intent data = new Intent();
        data.putExtra("areacode", areaCode);
        data.putExtra("areaname", areaName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            case R.id.lefticon:
                //点击返回
                finish();
                break;
            case R.id.tv_location:
                Intent intent = new Intent();
                intent.putExtra("areacode",getString(R.string.default_travel_area_code) );
                intent.putExtra("areaname", getString(R.string.default_travel_area_name));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
