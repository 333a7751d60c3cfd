package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * Paged list contract: adds total pages, current page number, page size and a load-more footer on
 * top of ListDataView.
 */
public interface PagedListView<T> extends ListDataView<T>{
    /**
     * @param totalpageCount  total pages
     */
    void showTotalPages(int totalpageCount);

    /**
     * @param number  current page number
     */
    void showCurrentPage(int number);

    /**
     * @param size current page size
     */
    void showPageSize(int size);

    /**
     * show load more views and loading
     */
    void showLoadMore();

    /**
     * hide load more view
     */
    void hideLoadMore();
}
