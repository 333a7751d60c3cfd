package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * showLoadMore returns boolean and hideLoadMore returns String here. PagedListView declares both
 * as void, so one class cannot implement both interfaces.
 */
public interface EditableView<T> extends ListDataView<T>{
    /**
     * is show load more view state
     */
    boolean showLoadMore();

    /**
     * hide load more views
     * @return  more view state
     */
    String hideLoadMore();
}
