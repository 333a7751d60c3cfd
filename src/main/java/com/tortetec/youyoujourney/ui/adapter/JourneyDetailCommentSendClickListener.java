/*
 * Sends a new top-level comment on a journey when the send button is clicked. Input that is empty,
 * or equal to the placeholder string, is rejected and the field is reset. Otherwise the listener
 * posts the user_travel_comment action with the adapter's travel id and user id, and
 * JourneyDetailCommentSubscriber handles the reply.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 监听评论发送按钮的点击事件
 */
class JourneyDetailCommentSendClickListener implements View.OnClickListener {

    final JourneyDetailAdapter adapter;
    final EditText commentInput;

    JourneyDetailCommentSendClickListener(JourneyDetailAdapter adapter, EditText commentInput) {
        this.adapter = adapter;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String content = commentInput.getText().toString().trim();

        // Text that matches the placeholder string counts as empty, just as blank input does after
        // trimming.
        if (TextUtils.isEmpty(content) || AppUtils.getStringRes(R.string.str_to_say_something).equals(content)) {
            // 输入框为空，不发送评论请求，并重置输入框内容
            commentInput.setText("");
            // Restores the plain comment hint, which ReplyClickListener may have replaced with a
            // reply prompt.
            commentInput.setHint(R.string.str_to_say_something);
            return;
        }

        // Starts from the shared common parameters, then adds the action, the target travel, the
        // trimmed text and the author id.
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "user_travel_comment");
        params.put("travelid", adapter.travelId);
        params.put("content", content);
        params.put("uid", adapter.userId);
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // subscriber can change views directly.
        ServiceUtil.createService(MainApi.class)
                .getRawMeta(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new JourneyDetailCommentSubscriber(this));
    }

}
