/*
 * Prepares a reply when a comment in the header's comment list is tapped. A signed-out user is
 * sent to login. Otherwise the shared input box gets focus, its hint names the comment's author,
 * and the activity's send button is rebound to a reply listener that carries that comment.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class CommentReplyListener implements OnItemClickListener {
    final JourneyHeaderAdapter adapter;

    CommentReplyListener(JourneyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(int position) {
        // Rereads the stored user id so a login made since the adapter was built is picked up, and
        // writes it back to the adapter for the other listeners.
        adapter.userId = SharedPrefs.getStringPref("userid", "");

        if (TextUtils.isEmpty(adapter.userId)) {
            AppUtils.startIntentSafely((new Intent(AppUtils.getAppContext(), UserLoginActivity2
                    .class)));
        } else {
            // position indexes the adapter's current comment list and must fall within it.
            final TravelCommentListBean.DatasEntity.CmtlistEntity cmtlistEntity = adapter.commentList
                    .cmtlist
                    .get

                            (position);
            final EditText inputText = adapter.activity.mEtCommentContent;
            inputText.requestFocus();
            CommonUtils.toggleSoftKeyboard();
            final String hintText = String.valueOf(
                    "回复" + cmtlistEntity.username + "："
                    );
            // The same hint string goes to the reply send listener along with the tapped comment.
            inputText.setHint(hintText);
            // Replaces the send listener so the next send posts a reply. JourneyHeaderReplySubscriber restores
            // the plain comment listener after a reply succeeds.
            adapter.activity.mTvSend.setOnClickListener(new JourneyHeaderReplySendClickListener(this,
                    inputText, hintText, cmtlistEntity));
        }
    }
}
