/*
 * Background task that writes a selected product into the SearchHistory store. Any exception is
 * swallowed, so a failed write simply ends the thread.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

class ProductHistoryTask implements Runnable {
    final SearchProductAdapter adapter;
    final SearchProductBean product;

    ProductHistoryTask(SearchProductAdapter adapter, SearchProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void run() {
        try {
            SearchHistory.addJourneyFromProduct(product);
        } catch (Exception e) {}
    }
}
