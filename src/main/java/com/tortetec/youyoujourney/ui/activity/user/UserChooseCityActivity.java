/*
 * Shows the cities under one province and saves the tapped one as the user's location. The
 * province code and name come in as intent extras. The code goes to AreaPresenter.loadAreas, and
 * getDataFromLocalSource turns the CityItem list it receives into a plain text list. A tap writes
 * four preference strings and finishes with RESULT_OK, so the caller reads the choice from
 * SharedPrefs rather than from a result intent.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.user.AreaPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.user.location.CityItem;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份下的城市（由 UserChooseProvinceActivity 打开，参数 parent_city_id、parent_city_name 为省份代码和名称）。
 * 选中后保存为用户所在地（省份和城市的代码、名称），以 RESULT_OK 返回。
 */
public class UserChooseCityActivity extends BasePresenterActivity implements AdapterView.OnItemClickListener {

    String parentCode;
    String parentName;
    int chooseCity;
    private ListView listView;
    private List<CityItem> cities = new ArrayList<CityItem>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_choose_city;
    }

    @Override
    protected View getLoadingTargetView() {
        // AreaPresenter 加载时显示/隐藏载入视图，盖在城市列表上
        return findViewById(R.id.city_list);
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        // Either extra is null if it is absent; a null province code is still passed to loadAreas
        // and later saved as it is.
        parentCode = intent.getStringExtra("parent_city_id");
        parentName = intent.getStringExtra("parent_city_name");
        chooseCity = intent.getIntExtra("choose_city", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        PublicHeadLayout title = (PublicHeadLayout) findViewById(R.id.city_title);
        title.setTitle("选择城市");
        title.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.city_list);
        listView.setOnItemClickListener(this);
        new AreaPresenter(this).loadAreas(false, parentCode);
    }

    @Override
    public void getDataFromLocalSource(Object data) {
        // A null result counts as empty; an empty list shows the error toast and leaves any
        // earlier adapter in place.
        cities = data == null ? new ArrayList<CityItem>() : (List<CityItem>) data;
        if (cities.isEmpty()) {
            showToast(AppUtils.getStringRes(R.string.city_data_error));
            return;
        }
        // names keeps the order of cities, so a row position is also the index into cities.
        List<String> names = new ArrayList<String>();
        for (CityItem item : cities) {
            names.add(item.getName());
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showLoadingError(String msg, int tag) {
        // Only tag 0 shows the message; errors with other tags stay silent.
        if (0 == tag) {
            showToast(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with three cities, tapping the second row gives position 1, and the code and
        // name of cities.get(1) are saved.
        CityItem item = cities.get(position);
        SharedPrefs.putStringPref("user_location_province_str_code", parentCode);
        SharedPrefs.putStringPref("user_location_province_str", parentName);
        SharedPrefs.putStringPref("user_location_city_str_code", item.getCode());
        SharedPrefs.putStringPref("user_location_city_str", item.getName());
        setResult(RESULT_OK);
        finish();
    }
}
