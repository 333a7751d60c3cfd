/*
 * Subscriber for the change-password request that sorts the response into three outcomes. Success
 * shows a toast and finishes the activity. A body that mentions the old password clears and
 * refocuses that field. Anything else shows the activity's hint message.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Context;
import android.text.TextUtils;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

class UpdatePasswordCallback extends ProgressSubscriber<ResponseBody> {
  private final UserUpdatePasswordActivity activity;

  UpdatePasswordCallback(UserUpdatePasswordActivity activity, Context context, String requestTag) {
    super(context, requestTag);
    this.activity = activity;
  }

  @Override
  public void onMessage(String msg) {
    AppLog.debug("__update_password_error_" + msg);
    activity.showHintMessage();
  }

  @Override
  public void onData(ResponseBody resp) {
    try {
      String result = resp.string();
      // Success is checked first, so a successful body never takes the old-password branch, even
      // if it contains that text.
      if (!TextUtils.isEmpty(result) && CommonUtils.isSuccess(result)) {
        activity.showToast("恭喜您密码修改成功!");
        activity.finish();
      } else if (!TextUtils.isEmpty(result) && result.contains("旧密码")) {
        activity.showToast("旧密码验证失败，请重新输入!");
        activity.et_old_password.setText("");
        activity.et_old_password.requestFocus();
        activity.et_old_password.setSelection(0);
      } else {
        activity.showHintMessage();
      }
    } catch (IOException e) {
      e.printStackTrace();
      activity.showHintMessage();
    }
  }
}
