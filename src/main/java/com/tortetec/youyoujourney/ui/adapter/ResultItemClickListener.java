/*
 * Row click handler for product rows when the adapter type is 0 outside edit mode; handleFishClick
 * opens product detail and records the entry in history in the background.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class ResultItemClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final SearchBean bean;

    ResultItemClickListener(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.handleFishClick(bean);
    }
}
