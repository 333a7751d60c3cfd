/*
 * Click handler for a whole history row. It calls updateHistory, which moves or adds the product
 * to the top of the list and then opens it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.SearchProductBean;

class SearchItemRemoveListener implements View.OnClickListener {
    final SearchProductAdapter adapter;
    final SearchProductBean product;

    SearchItemRemoveListener(SearchProductAdapter adapter, SearchProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.updateHistory(product);
    }
}
