/*
 * Click handler on a history row's delete control. It calls saveHistory, which drops the matching
 * history row and removes the stored entry.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.SearchProductBean;

class SearchItemClickListener implements View.OnClickListener {
    final SearchProductAdapter adapter;
    final SearchProductBean product;

    SearchItemClickListener(SearchProductAdapter adapter, SearchProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.saveHistory(product);
    }
}
