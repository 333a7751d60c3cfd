/*
 * Sends a new top-level comment when the send button is tapped. onClick reads the trimmed input,
 * adds the action, travel id, text and user id to the common request parameters, and posts them.
 * JourneyHeaderCommentSubscriber holds a reference back to this listener, so it can clear the
 * input and reach the adapter once the response arrives.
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
 * Posts a new top-level comment on the journey.
 */
class JourneyHeaderCommentSendClickListener implements View.OnClickListener {
    /**
     * Supplies travelId and userId, which are read at click time, so later changes to them are
     * picked up by the next send.
     */
    final JourneyHeaderAdapter adapter;
    final EditText inputText;

    JourneyHeaderCommentSendClickListener(JourneyHeaderAdapter adapter, EditText inputText) {
        this.adapter = adapter;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View v) {
        String comment = this.inputText.getText().toString().trim();
        // Empty text, or text equal to the write_comment_tip string, is not sent. The input is
        // cleared and the tip is shown again.
        if (!TextUtils.isEmpty(comment) && !AppUtils.getStringRes(R.string.write_comment_tip).equals(comment)) {
            Map<String, String> param = CommonParams.buildCommonParams();
            param.put("action", "user_travel_comment");
            param.put("travelid", adapter.travelId);
            param.put("content", comment);
            param.put("uid", adapter.userId);

           // The request runs on the io scheduler and the subscriber is called on the main thread,
           // because it hides the keyboard, clears the input and reloads the list.
           ServiceUtil.createService(MainApi.class).getRawMeta(param)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribeOn(Schedulers.io())
                   .subscribe(new JourneyHeaderCommentSubscriber(this));
        } else {
            inputText.setText("");
            inputText.setHint(R.string.write_comment_tip);
        }
    }
}
