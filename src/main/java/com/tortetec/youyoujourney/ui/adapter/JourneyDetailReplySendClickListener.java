/*
 * Sends a reply to one comment when the send button is clicked, after ReplyClickListener has
 * rebound the button. Empty input, or input equal to the reply prompt, is rejected. Otherwise the
 * listener posts the user_travel_reply action with the comment's id as the related item and its
 * author as the reply target, and JourneyDetailReplySubscriber handles the response.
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
 * 监听回复发送按钮的点击事件
 */
class JourneyDetailReplySendClickListener implements View.OnClickListener {

    final ReplyClickListener replyClickListener;
    final EditText commentInput;
    /**
     * The prompt that ReplyClickListener builds from '回复', the comment's username and a colon; it
     * serves as the hint and as the test for unchanged input.
     */
    final String defaultHint;
    final TravelCommentListBean.DatasEntity.CmtlistEntity comment;

    JourneyDetailReplySendClickListener(ReplyClickListener replyClickListener, EditText commentInput, String defaultHint, TravelCommentListBean.DatasEntity.CmtlistEntity comment) {
        this.replyClickListener = replyClickListener;
        this.commentInput = commentInput;
        this.defaultHint = defaultHint;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        String content = commentInput.getText().toString().trim();
        // Restores the reply prompt rather than the comment hint, so the field stays in reply
        // mode.
        if (TextUtils.isEmpty(content) || defaultHint.equals(content)) {
            // 输入框为空，不发送回复请求，并重置输入框内容
            commentInput.setText("");
            commentInput.setHint(defaultHint);
            return;
        }

        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "user_travel_reply");
        // Travel and user ids are read from the adapter at click time, so they reflect the
        // preference lookup ReplyClickListener made most recently.
        params.put("travelid", replyClickListener.adapter.travelId);
        params.put("content", content);
        params.put("uid", replyClickListener.adapter.userId);
        // relateid ties the reply to the comment, and replyuid names that comment's author.
        params.put("relateid", comment.id);
        params.put("replyuid", comment.uid);
        ServiceUtil.createService(MainApi.class)
                .getRawMeta(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new JourneyDetailReplySubscriber(this));
    }
}
