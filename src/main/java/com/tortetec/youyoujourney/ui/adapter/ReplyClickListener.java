/*
 * Turns a tap on a comment into reply mode. It reloads the user id from preferences into the
 * adapter and sends a user without one to login. Otherwise it looks up the comment at the tapped
 * position, gives the activity's comment input focus and a reply prompt, and rebinds the send
 * button to a JourneyDetailReplySendClickListener for that comment.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class ReplyClickListener implements OnItemClickListener {
    final JourneyDetailAdapter adapter;

    ReplyClickListener(JourneyDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(int position) {
        // Writes the preference value back to adapter.userId, so later send and follow clicks see
        // the refreshed id.
        adapter.userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(adapter.userId)) {
            // 当前用户未登录
            Intent intent = new Intent(AppUtils.getAppContext(), UserLoginActivity2.class);
            AppUtils.startIntentSafely(intent);
        } else {
            // position indexes commentList.cmtlist, which JourneyDetailCommentListSubscriber
            // stored on the adapter, so it must lie within that list.
            final TravelCommentListBean.DatasEntity.CmtlistEntity comment = adapter.commentList.cmtlist.get(position);
            final EditText commentInput = adapter.activity.mEtCommentContent;
            commentInput.requestFocus();

            String defaultHint = String.valueOf("回复" + comment.username + "：");
            commentInput.setHint(defaultHint);
            // Replaces the send button's listener, which then stays bound to this comment until
            // another listener is set.
            adapter.activity.mTvSend.setOnClickListener(new JourneyDetailReplySendClickListener(this, commentInput, defaultHint, comment));
        }

    }
}
