/*
 * Opens the profile of the user who posted a collected product when the user info or avatar is
 * clicked, and passes the collection's uid as the uid extra.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class CollectionUserClickListener implements View.OnClickListener {
    final CollectionAdapter adapter;
    final Collection collection;

    CollectionUserClickListener(CollectionAdapter mAdapter, Collection collection) {
        this.adapter = mAdapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // A null or empty uid is logged and shows the server-data-error toast, instead of starting
        // a profile screen with no user. Otherwise the intent starts from the application context
        // through startIntentSafely.
        if (TextUtils.isEmpty(collection.uid)) {
            AppLog.debug("uid is null");
            ToastUtils.showToastRes(AppUtils.getAppContext(), R.string.server_data_error);
        } else {
            Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
            intent.putExtra("uid", collection.uid);
            AppUtils.startIntentSafely(intent);
        }
    }
}
