/*
 * Handles a long press on a comment reply. With no saved user id it opens the login screen.
 * Otherwise it reports the reply to the owning adapter's replyClickListener, if one is set, with a
 * flag for whether the reply's uid matches the saved id. Each path returns true, so the long press
 * is consumed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class ReplyLongClickListener implements View.OnLongClickListener {
    final TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity entity;
    final ReplyListAdapter owner;
    final int position;

    ReplyLongClickListener(ReplyListAdapter replyListAdapter, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity entity, int position) {
        owner = replyListAdapter;
        this.entity = entity;
        this.position = position;

    }

    @Override
    public boolean onLongClick(View v) {
//        查看是否登录
        String userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(userId)) {
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
            return true;
        }

        // The uid is compared by string equality, so a reply with a null uid throws here. Both
        // branches pass isReply true, the bind-time position and a null host, and differ only in
        // isSelf.
        if (entity.uid.equals(userId)) {
            if (owner.replyClickListener != null) {
                owner.replyClickListener.onReplyAction(true, true, position, null, entity);
            }
        } else {
            if (owner.replyClickListener != null) {
                owner.replyClickListener.onReplyAction(false, true, position, null, entity);
            }
        }

        return true;
    }
}
