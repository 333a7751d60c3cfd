/*
 * Background task started by SearchResultAdapter when a non-user entry is removed in edit mode; it
 * deletes the history record keyed by the entry's pid through removeJourney.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

class SaveProductRunnable implements Runnable {

    final SearchResultAdapter adapter;
    final SearchBean bean;

    SaveProductRunnable(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Exceptions are swallowed after a debug log, so the row already removed from the list
        // stays removed even if this delete fails.
        try {
            SearchHistory.removeJourney(bean.pid, -1, 2);
        } catch (Exception e) {
            AppLog.debug("save exception ： " + e);
        }
    }
}
