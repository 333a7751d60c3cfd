/*
 * Sends a reply to one existing comment when the send button is tapped. onClick trims the input,
 * then adds the journey and user ids from the adapter (reached through replyListener) and the
 * target comment's id and uid. JourneyHeaderReplySubscriber later uses this listener's input to
 * clear it, resets the send button and reloads the comments.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts a reply to replyTarget. relateid is the target comment's id and replyuid is its author.
 */
class JourneyHeaderReplySendClickListener implements View.OnClickListener {
    final CommentReplyListener replyListener;
    final EditText inputText;
    /**
     * Serves both as the placeholder restored on empty input and as the text that counts as no
     * reply at all.
     */
    final String hintText;
    /**
     * The comment being answered is fixed when the listener is built, so each new reply target
     * needs a new listener on the send button.
     */
    final TravelCommentListBean.DatasEntity.CmtlistEntity replyTarget;

    JourneyHeaderReplySendClickListener(CommentReplyListener replyListener, EditText inputText, String hintText,
                           TravelCommentListBean.DatasEntity.CmtlistEntity replyTarget) {
        this.replyListener = replyListener;
        this.inputText = inputText;
        this.hintText = hintText;
        this.replyTarget = replyTarget;
    }

    @Override
    public void onClick(View v) {
        String reply = this.inputText.getText()
                .toString().trim();
        // Empty text, or text equal to the reply hint, is not sent. The input is cleared and the
        // hint is shown again.
        if (!TextUtils.isEmpty(reply) && !hintText.equals(reply)) {
            Map<String, String> param = CommonParams.buildCommonParams();
            param.put("action", "user_travel_reply");
            param.put("travelid", replyListener.adapter.travelId);
            param.put("content", reply);
            param.put("uid", replyListener.adapter.userId);
            param.put("relateid", replyTarget.id);
            param.put("replyuid", replyTarget.uid);

            // As with new comments, the network call runs on io and the response is handled on the
            // main thread, where the subscriber changes views.
            ServiceUtil.createService(MainApi.class).getRawMeta(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new JourneyHeaderReplySubscriber(this));
        } else {
            inputText.setText("");
            inputText.setHint(hintText);
        }
    }
}
