/*
 * Row click handler for user rows of UserSearchAdapter; handleUserClick opens that user's detail
 * screen and adds the user to search history in the background.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class SearchUserClickListener implements View.OnClickListener {

    final UserSearchAdapter adapter;
    final SearchBean bean;

    SearchUserClickListener(UserSearchAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.handleUserClick(bean);
    }
}
