/*
 * Count-down timer bound to one LoadingDialog. On each tick it advances DialogUtils.defaultIndex
 * and shows the message for that position. When time runs out, it dismisses the dialog and shows a
 * short bottom toast with the time-out string. The index is a static field, so every timer of this
 * class and DialogUtils share one position in the message sequence.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.os.CountDownTimer;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

final class DialogCountDownTimer extends CountDownTimer {
    final LoadingDialog dialog;
    final Context context;

    DialogCountDownTimer(long millisInFuture, long countDownInterval,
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

    // Cycles through the waiting messages, one per tick.
    @Override
    public void onTick(long millisUntilFinished) {
        // The index goes up before the switch, so an index of -1 shows case 0. Trace: -1 → 0
        // (please wait) → 1 → … → 6, where the index is set back to -1 so the next tick starts
        // again at case 0.
        DialogUtils.defaultIndex = DialogUtils.defaultIndex + 1;
        switch (DialogUtils.defaultIndex) {
            case 0:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.please_wait));
                return;
            case 1:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.no_wifi));
                return;
            case 2:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.network_unstable));
                return;
            case 3:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.maybe_unstable_too));
                return;
            case 4:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.now_retrying));
                return;
            case 5:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.retry_failed));
                return;
            case 6:
                this.dialog.getMessageView().setMessage(AppUtils.getStringRes(R.string.network_unstable));
                DialogUtils.defaultIndex = -1;
                return;
            default:
                return;
        }
    }
}
