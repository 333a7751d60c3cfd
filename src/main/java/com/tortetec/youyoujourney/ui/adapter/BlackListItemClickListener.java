/*
 * Click handler for a blocked user's cancel button. It captures that row's entry and asks the
 * adapter to show the unblock confirmation dialog for it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.domain.UserBlackBean.BlackListEntity;

class BlackListItemClickListener implements View.OnClickListener {
    final BlackListAdapter adapter;
    final UserBlackBean.BlackListEntity entity;

    BlackListItemClickListener(BlackListAdapter mAdapter, BlackListEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    public void onClick(View v) {
        adapter.showUnblackDialog(entity);
    }
}
