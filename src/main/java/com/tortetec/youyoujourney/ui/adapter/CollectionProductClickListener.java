/*
 * Opens the detail page of a collected product when its row is clicked, and picks the page by the
 * collection's type and pid.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class CollectionProductClickListener implements View.OnClickListener {
    final CollectionAdapter adapter;
    final Collection collection;

    CollectionProductClickListener(
            CollectionAdapter mAdapter,
            Collection collection) {
        this.adapter = mAdapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // A null or empty pid counts as incomplete server data. It is logged and the
        // server-data-error toast is shown instead of opening a page.
        if (TextUtils.isEmpty(collection.pid)) {
            AppLog.debug("pid is null");
            ToastUtils.showToastRes(AppUtils.getAppContext(), R.string.server_data_error);
        } else {
            AppUtils.openProductDetail(collection.type, collection.pid);
        }
    }
}
