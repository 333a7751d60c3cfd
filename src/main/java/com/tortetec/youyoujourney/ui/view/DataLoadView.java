/*
 * A BaseView the caller can tell to load its data or to refresh it.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface DataLoadView extends BaseView {
    /**
     * load data
     */
    void loadData();

    /**
     * refresh list
     */
    void refreshData();
}
