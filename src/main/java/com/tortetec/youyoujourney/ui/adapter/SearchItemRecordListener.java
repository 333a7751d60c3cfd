/*
 * Click handler for a search-result row. It calls onProductSelected, which opens the product and
 * records it in the history store.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.SearchProductBean;

class SearchItemRecordListener implements View.OnClickListener {
    final SearchProductAdapter adapter;
    final SearchProductBean product;

    SearchItemRecordListener(SearchProductAdapter adapter, SearchProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.onProductSelected(product);
    }
}
