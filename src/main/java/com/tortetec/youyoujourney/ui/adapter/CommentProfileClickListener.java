/*
 * When the bound view is clicked, sends the uid of the comment's author to the detail adapter's
 * listener as a tag selection. Nothing happens without a listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyCommentBean.DatasEntity.EvallistEntity;

class CommentProfileClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;
    final EvallistEntity entity;

    CommentProfileClickListener(UserDetailInfoAdapter userDetailInfoAdapter, EvallistEntity evallistEntity) {
        adapter = userDetailInfoAdapter;
        entity = evallistEntity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener()) {
            adapter.listener.onTagSelected(entity.uid);
        }
    }
}
