/*
 * Count-down timer for a LoadingDialog that puts the same loading-wait message on every tick. When
 * the countdown ends, it dismisses the dialog and shows a short bottom toast with the time-out
 * string. It keeps no shared index.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.os.CountDownTimer;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

final class DialogTipCountDownTimer extends CountDownTimer {
    final LoadingDialog dialog;
    final Context context;

    DialogTipCountDownTimer(long millisInFuture, long countDownInterval,
            LoadingDialog loadingDialog, Context context) {
        super(millisInFuture, countDownInterval);
        this.dialog = loadingDialog;
        this.context = context;
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
        ToastUtils.showBottomShortToast(this.context, AppUtils.getStringRes(R.string.time_out));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.loading_wait));
    }
}
