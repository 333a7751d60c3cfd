/*
 * Row click handler used in edit mode: a user entry opens the user detail screen, a product entry
 * opens product detail through recordProductView, and unlike the normal-mode handlers neither path
 * writes to history.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;

class ResultClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final boolean isUser;
    final SearchBean bean;

    ResultClickListener(SearchResultAdapter adapter, boolean isUser, SearchBean bean) {
        this.adapter = adapter;
        this.isUser = isUser;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (isUser) {
            adapter.openUserDetail(bean);
        } else {
            adapter.recordProductView(bean);
        }
    }
}
