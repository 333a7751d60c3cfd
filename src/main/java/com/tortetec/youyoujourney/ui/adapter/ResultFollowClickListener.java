/*
 * Row click handler for user rows outside edit mode; handleItemClick opens that user's detail
 * screen and adds the user to search history on a background thread.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class ResultFollowClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final SearchBean bean;

    ResultFollowClickListener(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(bean);
    }
}
