/*
 * On click, starts the user detail screen for one collected entry, passing its uid and username as
 * intent extras.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class CollectUserClickListener implements View.OnClickListener {
    final CollectAdapter adapter;
    final CollectListBean.DatasEntity.CollectlistEntity entity;

    CollectUserClickListener(CollectAdapter adapter, CollectListBean.DatasEntity.CollectlistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The entry is captured when the listener is built, so each row needs its own listener
        // instance.
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", entity.uid);
        intent.putExtra("username", entity.username);
        v.getContext().startActivity(intent);
    }
}
