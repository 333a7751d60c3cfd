/*
 * Subscriber for the add-comment request. Server messages, unsuccessful bodies and unreadable
 * bodies all end in onCommentFailed. Success shows a toast, refreshes the order lists and closes
 * the screen with RESULT_OK.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

class CommentRequestCallback extends ProgressSubscriber<ResponseBody> {
  private final UserToCommentActivity activity;

  CommentRequestCallback(UserToCommentActivity activity, Context context, String requestTag) {
    super(context, requestTag);
    this.activity = activity;
  }

  @Override
  public void onMessage(String msg) {
    AppLog.debug("addCommentError --" + msg);
    activity.onCommentFailed();
  }

  @Override
  public void onData(ResponseBody resp) {
    try {
      // OkHttp's string() reads and consumes the whole body, so the body can be read only this
      // once.
      String result = resp.string();
      if (CommonUtils.isSuccess(result)) {
        activity.showToast("评论成功");
        activity.refreshOrderLists();
        // The result is set before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      } else {
        activity.onCommentFailed();
      }
    } catch (IOException e) {
      e.printStackTrace();
      activity.onCommentFailed();
    }
  }
}
