/*
 * Reads choose_type and related extras, sets the title and asks AreaPresenter to load areas. The
 * loaded list arrives through getDataFromLocalSource into onDataLoaded. onDataLoaded sorts it with
 * CityComparator, inserts a header row before each letter group, and shows the result in a
 * pinned-section list. The letter side bar scrolls the adapter to the touched letter. When a city
 * screen is opened with request code 0 and returns RESULT_OK, onActivityResult finishes this
 * screen with RESULT_OK as well.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.user.AreaPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.user.location.CityComparator;
import com.tortetec.youyoujourney.user.location.CityItem;
import com.tortetec.youyoujourney.user.location.CityListAdapter;
import com.tortetec.youyoujourney.user.location.PinnedSectionListView;
import com.tortetec.youyoujourney.user.location.SideBar;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks a province or area from a list grouped by letter. choose_type 2 leads on to city
 * selection, choose_type 1 returns ans_code and ans_name directly, and other types pick a city
 * of the province through ProvinceItemClickListener.
 */
public class UserChooseProvinceActivity extends BasePresenterActivity {

    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.parent_frame_layout)
    LinearLayout parent_frame_layout;
    @Bind(R.id.listview_des)
    PinnedSectionListView listview_des;// 地区列表listview
    @Bind(R.id.sidebar)
    SideBar sideBar;//字母表
    @Bind(R.id.dialog)
    TextView tv_dialog;

    /**
     * Created in onDataLoaded and used only to sort the raw list there.
     */
    private  CityComparator comparator;
    /**
     * Area code from the area_code extra, passed to AreaPresenter.loadAreas.
     */
    String areaCode;

    /**
     * Null until onDataLoaded succeeds. The side bar and item click listeners check it for that
     * reason.
     */
    CityListAdapter adapter;
    String tempCode, tempName;

    /**
     * Defaults to 1 when the extra is missing. It picks the title, the first argument to loadAreas
     * and the item click route.
     */
    int chooseType;
    /**
     * Holds the loaded list, then the sorted list, then the grouped list with header rows that
     * feeds the adapter.
     */
    private List<CityItem> cities;
    /**
     * Sort letters that already have a header row. It is rebuilt on each call to
     * buildGroupedItems.
     */
    private Set<String> groupNames;
    /**
     * Defaults to -1 and is forwarded to UserChooseCityActivity unchanged. It only changes the
     * title here.
     */
    private int chooseCity;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_choose_province;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        if (null != intent) {
            areaCode = intent.getStringExtra("area_code");
            chooseType = intent.getIntExtra("choose_type", 1);
            tempCode = intent.getStringExtra("tempCode");
            tempName = intent.getStringExtra("tempName");
            chooseCity = intent.getIntExtra("choose_city", -1);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setupTitle();
        requestProvinces();
    }

    /**
     * 设置title
     */
    private void setupTitle() {
        if (chooseType == 2) {
            // Example: choose_type 2 with no choose_city extra gives -1 and the province title.
            // Any other chooseCity value gives the city title.
            title.setTitle(chooseCity == -1 ? "选择省份" : "选择城市");
        } else if (chooseType == 4) {
            title.setTitle("选择服务地");
        } else {
            title.setTitle("选择目的地");
        }
        title.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestProvinces() {
        // Only choose_type 2 passes true as the first argument to loadAreas.
        boolean allowCrossBorder = chooseType == 2;
        AreaPresenter aPresenter = new AreaPresenter(this);
        aPresenter.loadAreas(allowCrossBorder, areaCode);
    }

    public void onDataLoaded(List<CityItem> list) {
        // A null or empty list shows the city_data_error string through showLoadingError with tag
        // 0, and no adapter or listener is set up.
        if (null == list || list.isEmpty()){
            showLoadingError(AppUtils.getStringRes(R.string.city_data_error),0);
            return;}

        comparator = new CityComparator();
        cities = list;
        // 准备字母条
        sideBar.setTextView(tv_dialog);// 弹出窗
        sideBar.setCities(cities);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar listener is registered before the adapter is built, so the null
                // check covers touches in that gap.
                if (adapter != null) {
                    adapter.sideBarPosition(s);
                }
            }
        });
        // 排序

        Collections.sort(cities, comparator);
        // 构造完整的列表
        buildGroupedItems();
        // 展示
        adapter = new CityListAdapter(cities);
        listview_des.setShadowVisible(false);
        listview_des.setAdapter(adapter);
        listview_des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (adapter == null) {
                    return;
                } else {
                    // Positions here index the grouped list, so header rows are items too.
                    final CityItem item = adapter.getItem(position);
                    if (item != null) {
                        if (chooseType == 2) {
                            Intent intent = new Intent(UserChooseProvinceActivity.this,
                                    UserChooseCityActivity.class);
                            intent.putExtra("choose_city", chooseCity);
                            intent.putExtra("parent_city_id", item.getCode());
                            intent.putExtra("parent_city_name", item.getName());
                            // Request code 0 is the one onActivityResult checks to finish this
                            // screen after a city is chosen.
                            nextWithIntentForResult(intent, 0);

                        } else if (chooseType != 1) {
                            // 其余类型由 ProvinceItemClickListener 选省再选市，写偏好或发出事件
                            new ProvinceItemClickListener(UserChooseProvinceActivity.this).onItemClick(parent, view, position, id);
                        } else {

                            Intent intent = new Intent();
                            intent.putExtra("ans_code", item.getCode());
                            intent.putExtra("ans_name", item.getName());

                            // ans_code and ans_name carry the chosen item's code and name back to
                            // the caller.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // A null item shows a failure toast and closes the screen with no result
                        // set.
                        Toast.makeText(UserChooseProvinceActivity.this, "访问省级城市失败", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            }
        });
    }

    /**
     * 构建分组列表
     */
    private void buildGroupedItems() {
        // Example: sorted letters A, A, B give header A (listPosition 0, section 1), A1 (0, 1), A2
        // (1, 1), header B (2, 3) and B1 (2, 3).
        groupNames = new HashSet<String>();
        List<CityItem> group_cities = new ArrayList<CityItem>();
        // 每组前插一个头部
        int idx = 0;// 已加入的非头部条目数
        int sectionId = 0;
        for (int start = 0; start < cities.size(); start++) {
            CityItem item = cities.get(start);
            String name = item.getSortLetter();
            // A letter already in groupNames was fully collected when its first item was reached,
            // so later items of that letter are skipped here.
            if (!groupNames.contains(name)) {
                groupNames.add(name);
                sectionId++;
                // now insert section head
                item = new CityItem();
                item.type = 1;
                item.setSortLetter(name);
                // idx counts the non-header rows already added, so a header shares the
                // listPosition of its first child.
                item.listPosition = idx;
                item.section = sectionId;
                group_cities.add(item);
                // now insert in repeated items
                for (int j = start; j < cities.size(); j++) {
                    if (cities.get(j).getSortLetter().equals(name)) {
                        // Each child is a new CityItem carrying only the type, letter, position,
                        // section, name and code.
                        CityItem sub_item = new CityItem();
                        sub_item.type = 0;
                        sub_item.setSortLetter(name);
                        sub_item.listPosition = idx;
                        sub_item.section = sectionId;
                        sub_item.setName(cities.get(j).getName());
                        sub_item.setCode(cities.get(j).getCode());
                        group_cities.add(sub_item);
                        idx++;
                    } else {
                        break;
                    }
                }
                // The second increment means sections go 1, 3, 5 and so on, one odd number per
                // group.
                sectionId++;
            }
        }

        cities = group_cities;
    }


    @Override
    protected View getLoadingTargetView() {
        return parent_frame_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards only RESULT_OK, not the city screen's result data. Other request codes or
        // results leave this screen open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void getDataFromLocalSource(Object data) {
        // The cast is unchecked. A null passes through and takes the empty-list branch in
        // onDataLoaded.
        onDataLoaded((List<CityItem>) data);
    }

    @Override
    public void showLoadingError(String msg, int tag) {
        // Only tag 0, used by onDataLoaded, shows the message. Other tags are ignored.
        if (0 == tag) {
            showToast(msg);
        }
    }
}
