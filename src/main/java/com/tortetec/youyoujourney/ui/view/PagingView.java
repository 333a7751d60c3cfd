package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * getRequestParams returns void here, unlike RequestParamsView and HeaderParamsView, where it
 * returns a Map.
 */
public interface PagingView<R> extends ListDataView<R> {

    void onRefreshFinish();

    void onMoreClicked();

    /**
     * @param count  page total count
     */
    void showTotalPageCount(int count);

    /**
     * @param pageNumber  page number
     */
    void showPageNumber(int pageNumber);

    void getRequestParams();
}
