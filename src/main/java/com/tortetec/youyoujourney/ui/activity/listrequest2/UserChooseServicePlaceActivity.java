/*
 * Lets the user choose cities from a list and returns the choice to the caller through setResult.
 * chooseType from the intent sets the mode. In type 1, the first tap on an area that comes with a
 * province finishes at once with provinceName, cityName and cityCode. Otherwise, the header shows
 * a finish button, and onCall returns the adapter's checkSupport set under "container". The
 * incoming "container" set and provinceName seed the preselected names the adapter reads through
 * getPreselectedNames.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean;
import com.tortetec.youyoujourney.presenter.CityListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.AreaChooseListener;
import com.tortetec.youyoujourney.ui.adapter.CityChooseAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.HeaderParamsView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class UserChooseServicePlaceActivity extends BaseRefreshDataActivity2<UserServicePlaceBean.CitylistEntity> implements AreaChooseListener, HeaderParamsView<UserServicePlaceBean.CitylistEntity> {

    /**
     * 1 means pick one city and return at once; any other value means multi-select finished from
     * the header.
     */
    private int chooseType;
    /**
     * Never null once getIntentForExtras has run; each tap in onAreaChosen adds to it.
     */
    private HashSet<AreaBean> selectedAreas;
    private CityChooseAdapter adapter;
    private String provinceName;
    private CityListPresenter presenter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new CityChooseAdapter(this);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        // In type 1 the subtitle, which holds the finish text, is hidden, since a tap alone ends
        // the screen.
        objHodler.setTitle(chooseType == 1 ? R.string.village_city : R.string.modify_service_place_title);
        objHodler.subtitle.setVisibility(chooseType == 1 ? View.GONE : View.VISIBLE);
        objHodler.subtitle.setText(R.string.finish_text);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
        mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    public void onAreaChosen(String areaCode, String areaName, String province) {
        // Each tap records a new AreaBean carrying only the code and name that were passed in.
        AreaBean selectedArea = new AreaBean();
        selectedArea.areaCode = areaCode;
        selectedArea.areaName = areaName;
        selectedAreas.add(selectedArea);

        provinceName = province;
        // Example: in type 1 with an empty starting set, a tap on area A in province P gives {A},
        // and the result carries P with A's name and code. With an empty province the screen stays
        // open.
        if (chooseType == 1 && !TextUtils.isEmpty(provinceName) && selectedAreas.size() > 0) {
            List<AreaBean> areaBeenList = CommonUtils.setToList(selectedAreas);
            AreaBean areaBean = areaBeenList.get(0) ;
            Intent intent = new Intent();
            intent.putExtra("provinceName", provinceName);
            intent.putExtra("cityName", areaBean.areaName);
            intent.putExtra("cityCode", areaBean.areaCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected BaseListPresenter createPresenter() {
        presenter = new CityListPresenter();
        presenter.setView(this);
        return presenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", chooseType);
        return bundle;
    }

    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        // Load-more is switched off after every refresh, so this list never pages.
        mRecyView.setLoadMoreEnabled(false);

    }

    @Override
    protected void getIntentForExtras(Intent extras) {
        chooseType = extras.getIntExtra("choose_type", 1);
        provinceName = extras.getStringExtra("provinceName");
        // The extra is cast to HashSet; when it is absent, an empty set is used so later adds and
        // loops work.
        selectedAreas = (HashSet<AreaBean>) extras.getSerializableExtra("container");
        if (selectedAreas == null) {
            selectedAreas = new HashSet<>();
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        final Map<String, String> commonParams = CommonParams.buildCommonParams();
        // The fixed keys below are put after the common params, so they win over any same keys in
        // that map.
        params.putAll(commonParams);
        params.put("action", "guide_guide_hauntcity");
        params.put("uid", getValue("userid"));
        return params;
    }

    @Override
    public HashSet<String> getPreselectedNames() {
        // Collects the province name plus every selected area's name into one set, so duplicates
        // collapse. The result is empty when neither is present.
        HashSet<String> preselectedAreas = new HashSet<>();
        if (!TextUtils.isEmpty(provinceName)) {
            preselectedAreas.add(provinceName);
        }
        if (selectedAreas != null && !selectedAreas.isEmpty()) {
            for (AreaBean areaBean : selectedAreas) {
                preselectedAreas.add(areaBean.areaName);
            }
        }
        return preselectedAreas;
    }

    @Override
    public int getChooseType() {
        return chooseType;
    }

    @OnClick({R.id.btn_title_right, R.id.btn_title_left})
    @Override
    public void onCall(View v) {
        // Right button: a non-empty adapter set is returned with RESULT_OK, and an empty one
        // cancels. The left button always cancels.
        if (v.getId() == R.id.btn_title_right) {
            //确定
            final HashSet<AreaBean> container = adapter.checkSupport();
            if (container.isEmpty()) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("container", container);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
