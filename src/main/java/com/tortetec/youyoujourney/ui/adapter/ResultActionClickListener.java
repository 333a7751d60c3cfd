/*
 * Click handler for the action view of a search result row in edit mode; it passes the stored
 * user-or-product flag and entry to handleRemove, which drops the row and deletes the history
 * entry.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class ResultActionClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final boolean isUser;
    final SearchBean bean;

    ResultActionClickListener(SearchResultAdapter adapter, boolean isUser, SearchBean bean) {
        this.adapter = adapter;
        this.isUser = isUser;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        adapter.handleRemove(isUser, bean);
    }
}
