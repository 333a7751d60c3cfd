/*
 * On click, passes the comment entity's pid and type to the detail adapter's listener through
 * onItemPicked, and skips the call when the adapter reports no listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyCommentBean.DatasEntity.EvallistEntity;

class CommentReplyClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;
    final EvallistEntity entity;

    CommentReplyClickListener(UserDetailInfoAdapter userDetailInfoAdapter, EvallistEntity evallistEntity) {
        adapter = userDetailInfoAdapter;
        entity = evallistEntity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hasListener()) {
            adapter.listener.onItemPicked(entity.pid, entity.type);
        }
    }
}
