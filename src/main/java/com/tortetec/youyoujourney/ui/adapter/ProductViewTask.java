/*
 * Background task that removes a product from the SearchHistory store by pid. It passes the
 * adapter's mode as read when the task runs, not when it was created.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

class ProductViewTask implements Runnable {
    final SearchProductAdapter adapter;
    final SearchProductBean product;

    ProductViewTask(SearchProductAdapter adapter, SearchProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void run() {
        SearchHistory.removeJourney(product.pid, adapter.mode, 1);
    }
}
