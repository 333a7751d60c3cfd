package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;

import java.util.List;

/**
 * Extends neither BaseView nor ListDataView, so it carries only these three search calls.
 */
public interface SearchView {
    /**
     * hide search keyboard
     */
    void hideSearchKeyboard();

    /**
     * show search items
     * @param items  item data
     */
    void showSearchItems(List<BaseSearchBeanList.SearchBean>  items);

    /**
     * show result
     * @param bean  result data
     */
    void showSearchResult(BaseSearchBeanList bean);
}
