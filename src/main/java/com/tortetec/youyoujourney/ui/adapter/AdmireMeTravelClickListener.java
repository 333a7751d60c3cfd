/*
 * Row click handler for a message entry. It only forwards the captured entry to openCommentTarget,
 * which decides where to navigate.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

class AdmireMeTravelClickListener implements View.OnClickListener {
    final AdmireMeAdapter adapter;
    final MsglistEntity entity;

    AdmireMeTravelClickListener(AdmireMeAdapter mAdapter, MsglistEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    public void onClick(View v) {
        adapter.openCommentTarget(entity);
    }
}
