/*
 * Lets the user pick a destination, either for the home page or for the local-area flow. The
 * boolean extra "isFromHome", which is true when missing, picks which preference keys hold the
 * current area and which list action is requested. The screen's own request fetches hot
 * destinations, which parseList keeps for the grid that getContentView fills. initData then asks
 * for the full destination list, and fillCityList turns those results into CityItem entries sorted
 * by pinyin for the lettered list and side bar. Clicks are handled by listener classes that are
 * given this activity.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.HotDestAdapter;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.user.location.CityAdapter;
import com.tortetec.youyoujourney.user.location.CityCharacterParser;
import com.tortetec.youyoujourney.user.location.CityItem;
import com.tortetec.youyoujourney.user.location.PinyinComparator;
import com.tortetec.youyoujourney.user.location.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DestinationActivity extends NomalBaseActivity implements View.OnClickListener {

    CityAdapter cityAdapter;
    private GridView hotGrid;
    ListView cityListView;
    /**
     * Filled by parseList. Whether it is empty decides if the grid is shown and given an adapter.
     */
    List<DestinationHotBean.DatasEntity.DestlistEntity> hotDestList;
    private List<DestinationListBean.DatasEntity.DestlistEntity> destList;
    private boolean isFromHome;

    private void bindViews(View contentView) {
        areaTextView = (TextView) contentView.findViewById(R.id.areaTextView);
        hotGrid = (GridView)contentView.findViewById(R.id.gridView);

        // The grid is hidden when there are no hot destinations, so the page then shows only the
        // full list.
        if(hotDestList != null && hotDestList.size() > 0){
            hotGrid.setVisibility(View.VISIBLE);
        }else{
            hotGrid.setVisibility(View.GONE);
        }

        cityListView = (ListView)contentView.findViewById(R.id.city_listview);

        // If no area is stored for the current flow, the default city name and code are written to
        // that flow's keys before being shown. This way the header never starts out blank.
        if (isFromHome) {
            if (TextUtils.isEmpty(PrefsUtils.getString("areaname", ""))) {
                PrefsUtils.putString("areaname", getResources().getString(R.string.location_default_city));
                PrefsUtils.putString("areacode", getResources().getString(R.string.location_default_code));
            }
        } else {
            if (TextUtils.isEmpty(PrefsUtils.getString(AppContext.getContext(), "areaname_local", ""))) {
                PrefsUtils.putString("areaname_local", getResources().getString(R.string.location_default_city));
                PrefsUtils.putString("areacode_local", getResources().getString(R.string.location_default_code));
            }
        }

        String areaName = isFromHome ? PrefsUtils.getString("areaname", "") : PrefsUtils.getString("areaname_local", "");
        areaTextView.setText(areaName);

        // The parser and comparator are created here. Until bindViews has run, convertToCityItems
        // and fillCityList both return early, so a list that arrives sooner is dropped.
        characterParser = CityCharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar)contentView.findViewById(R.id.sidrbar);
        overlayView = (TextView)contentView.findViewById(R.id.dialog);
        sideBar.setOverlayView(overlayView);
    }

    private CityCharacterParser characterParser;
    private List<CityItem> cityList;
    private PinyinComparator pinyinComparator;

    private void fillCityList(List<DestinationListBean.DatasEntity.DestlistEntity> destList) {
        // A null or empty list leaves any current adapter as it was.
        if (destList == null || destList.size() == 0)
            return;

        cityList = convertToCityItems(destList);
        if (cityList != null && pinyinComparator != null) {
            // Items are sorted by the comparator before the adapter is made, so items that share a
            // sort letter sit next to each other for the side bar.
            Collections.sort(cityList, pinyinComparator);
            cityAdapter = new CityAdapter(this, cityList);
            if (cityListView != null)
                cityListView.setAdapter(cityAdapter);
        }
    }

    private List<CityItem> convertToCityItems(List<DestinationListBean.DatasEntity.DestlistEntity> destList) {

        List<CityItem> cityItemList = new ArrayList<>();

        if(characterParser==null){
            return null;
        }
        for (int i = 0; i < destList.size(); i++) {

            CityItem item = new CityItem();
            item.setName(destList.get(i).areaname);
            item.setCode(destList.get(i).areacode);
            //汉字转换成拼音
            String pinyin = characterParser.getPinyin(destList.get(i).areaname);
            // The sort letter is the first letter of the pinyin in upper case. For example, a
            // pinyin of "beijing" gives "B". Anything outside A to Z gives "#". This assumes
            // getPinyin returns a non-empty string, since substring(0, 1) throws on an empty one.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                item.setSortLetter(sortString.toUpperCase());
            } else {
                item.setSortLetter("#");
            }

            cityItemList.add(item);
        }

        return cityItemList;
    }

    private TextView areaTextView;

    private SideBar sideBar;
    private TextView overlayView;

    /**
     * Unlike parseList, this parses the whole reply without cutting text before the first '{'.
     */
    private void parseDestList(String result) {
        if(TextUtils.isEmpty(result)){
            return;
        }

        DestinationListBean destinationListBean = null;
        try {
            destinationListBean = new Gson().fromJson(result, DestinationListBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if(destinationListBean == null){
            return;
        }
        // The reply must have status 1 and the message "成功"; if either is different, the list is
        // left unchanged.
        if(destinationListBean.status != 1  || !destinationListBean.message.equals("成功")){
            return;
        }
        DestinationListBean.DatasEntity datas = destinationListBean.datas;
        destList = datas.destlist;
        fillCityList(destList);
    }

    private void loadDestinations(){
        // From home, the dest2list action goes to HotDestCallback; otherwise the dest3list action
        // goes to DestCallback.
        if (isFromHome){//首页地址
            RequestBuilder builder = new RequestBuilder();
            builder.addParam("action", "index_sysdict_dest2list");
            builder.send(new HotDestCallback(this));
        }
        else{
            RequestBuilder builder = new RequestBuilder();
            builder.addParam("action", "index_sysdict_dest3list");
            builder.send(new DestCallback(this));
        }
    }

    private void bindListeners() {
        hotGrid.setOnItemClickListener(new HotGridItemClickListener(this));
        sideBar.setOnLetterTouchListener(new SideBarTouchListener(this));
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected View getContentView() {
        View contentView = View.inflate(this, R.layout.activity_destination, null);
        bindViews(contentView);
        // 绑定适配器
        if(hotDestList != null && hotDestList.size() > 0){
            hotGrid.setAdapter(new HotDestAdapter(hotDestList));
        }
        bindListeners();
        return contentView;
    }

    @Override
    protected List parseList(String result) {

        List list = null;
        if(TextUtils.isEmpty(result)){
            return null;
        }
        DestinationHotBean destinationHotBean = null;
        try {
            // Text before the first '{' is cut off, and a reply with no '{' returns null.
            int jsonStart = result.indexOf("{");
            if (jsonStart < 0) {
                return null;
            }
            destinationHotBean = new Gson().fromJson(result.substring(jsonStart), DestinationHotBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        // A status other than 1 returns null and leaves hotDestList as it was.
        if(destinationHotBean.status != 1){
            return null;
        }
        DestinationHotBean.DatasEntity datas = destinationHotBean.datas;
        hotDestList = datas.destlist;
        list = hotDestList;
        return list;
    }

    @Override
    protected RequestBuilder createRequest() {
        RequestBuilder request = new RequestBuilder();
        request.addParam("action", "index_sysdict_hotdest");
        return request;
    }

    @Override
    protected void initData() {
        // The full destination list is asked for after the base class has done its own data setup.
        super.initData();
        loadDestinations();
    }

    @Override
    protected void initViews() {
        headLayout.setTitleText("目的地选择");
        headLayout.backView.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read after super.onCreate, so any code that reads isFromHome before this line
        // sees false.
        isFromHome = getIntent().getBooleanExtra("isFromHome", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Only a click on the view whose id is headLayout closes the screen.
            case R.id.headLayout:
                finish();
                break;
        }
    }
}
