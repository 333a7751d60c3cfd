/*
 * Background task started by SearchResultAdapter.handleItemClick that adds the clicked user entry
 * to SearchHistory through addUserFromSearchBean.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

class SaveSearchBeanRunnable implements Runnable {

    final SearchResultAdapter adapter;
    final SearchBean bean;

    SaveSearchBeanRunnable(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A failed write is only logged at debug level and does not escape this worker thread as
        // an uncaught exception.
        try {
            SearchHistory.addUserFromSearchBean(bean);
        } catch (Exception e) {
            AppLog.debug("save exception ： " + e);
        }
    }
}
