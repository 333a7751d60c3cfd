/*
 * Dialog cancel listener that stops the held CountDownTimer, so a cancelled loading dialog gets no
 * more ticks or time-out; a null timer is ignored.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.CountDownTimer;

import com.tortetec.youyoujourney.widget.dialog.DialogCancelListener;

final class TimerCancelListener implements DialogCancelListener {
    final CountDownTimer timer;

    TimerCancelListener(CountDownTimer countDownTimer) {
        this.timer = countDownTimer;
    }

    @Override
    public void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }
}
