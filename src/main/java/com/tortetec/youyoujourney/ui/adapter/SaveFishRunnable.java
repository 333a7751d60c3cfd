/*
 * Background task started by SearchResultAdapter.handleFishClick that adds the clicked entry to
 * SearchHistory through addJourneyFromSearchBean.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

class SaveFishRunnable implements Runnable {

    final SearchResultAdapter adapter;
    final SearchBean bean;

    SaveFishRunnable(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Any exception is only logged at debug level, so a failed write does not escape this
        // worker thread as an uncaught exception.
        try {
            SearchHistory.addJourneyFromSearchBean(bean);
        } catch (Exception e) {
            AppLog.debug("save fish exception ： " + e);
        }
    }
}
