/*
 * Handles the response to a withdrawal request. Both outcomes first clear the activity's
 * submitting flag; an error message, or a body that isSuccess rejects, shows the failure state
 * through showSubmitFailed. Success refreshes the withdrawable amount and its label from the same
 * response and then shows a confirmation dialog.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 提交提现结果
 */
class WithdrawCallback extends ProgressSubscriber<ResponseBody> {
    final UserGetMoneyActivity activity;

    WithdrawCallback(UserGetMoneyActivity activity, Context context, String failedMessage) {
        super(context, failedMessage);
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        activity.submitting = false; // 提交完成
        activity.showSubmitFailed();
    }

    @Override
    public void onData(ResponseBody t) {
        activity.submitting = false; // 提交完成
        String msg = null;
        try {
            // If reading the body throws, msg stays null and is passed to isSuccess as is.
            msg = t.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final boolean success = CommonUtils.isSuccess(msg);
        if (success) {
            // 刷新可提现额度
            activity.maxCash = activity.parseCashFromJson(msg);
            activity.tv_can_get_money.setText(activity.maxCash + "");
            activity.pb_get_money.setLabel("");
            // 弹出 提交成功对话框
            DialogUtils.showCallbackDialog(activity, "您的申请提交成功，我们将在一个工作日内处理！", 2, null);
        } else {
            activity.showSubmitFailed();
        }
    }
}
