package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Extends BaseView. The list, tab index, tab state and title each reach the view through a
 * separate call.
 */
public interface FilterView extends BaseView{
    /**
     * show journey list
     * @param cytCode  city code
     * @param ENGHType  list tab index
     * @param loadMore can loadmore
     */
    void showFilteredList(String cytCode, int ENGHType, boolean loadMore);

    /**
     * 显示底部LOADING
     */
    void showLoading3();

    /**
     * 隐藏底部LOADING
     */
    void hideLoading2();

    /**
     * show tab index
     * @param index  index
     */
    void showTabIndex(int index);

    /**
     * @param baseType   type index
     * @param id    state
     */
    void showTabState(int baseType, boolean id);

    /**
     * @param titleExample   show title data
     */
    void showTitleExample(TitleExampleBean titleExample);

    /**
     * Builds a String-keyed map of okhttp3 ba values from a url, an int and the drawer-open state.
     */
    Map<String, RequestBody> getFilterMap(String url, int paramMap, boolean isDrawerOpen);

}
