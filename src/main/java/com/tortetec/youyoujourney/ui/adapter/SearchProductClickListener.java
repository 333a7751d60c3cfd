/*
 * Row click handler for product rows of UserSearchAdapter; handleProductClick opens product detail
 * with the adapter's type and saves the entry to history on a background thread.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class SearchProductClickListener implements View.OnClickListener {

    final UserSearchAdapter adapter;
    final SearchBean bean;

    SearchProductClickListener(UserSearchAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.handleProductClick(bean);
    }
}
