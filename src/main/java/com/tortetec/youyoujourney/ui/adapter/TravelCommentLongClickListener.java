/*
 * Handles a long press on a comment row. A visitor with no stored user id is sent to the login
 * screen; for a logged-in user, the comment's action popup opens, with delete available only when
 * the comment's uid matches the stored id.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class TravelCommentLongClickListener implements View.OnLongClickListener {
    final TravelCommentAdapter owner;
    final TravelCommentListBean.DatasEntity.CmtlistEntity comment;
    final int position;
    TravelCommentLongClickListener(TravelCommentAdapter owner, TravelCommentListBean.DatasEntity.CmtlistEntity entity, int position) {
        this.owner = owner;
        this.comment = entity;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // An empty default means "not logged in", so the login screen opens instead of the popup.
        String uid = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(uid)) {
            Intent intentLogin = new Intent(AppUtils.getAppContext(), UserLoginActivity2.class);
            AppUtils.startIntentSafely(intentLogin);
        } else {
            if (comment.uid.equals(uid)) {
                // current user is the author
                owner.showCommentActions(true, false, this.position, comment, null);
            } else {
                owner.showCommentActions(false, false, this.position, comment, null);
            }
        }
        // Returning true consumes the long press, so the row's normal click does not fire
        // afterward.
        return true;
    }
}
