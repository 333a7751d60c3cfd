/*
 * A timer task that posts one empty message to the handler on each run, so the scroll step
 * executes on the handler's thread rather than on the timer thread.
 */
package com.tortetec.youyoujourney.calendar;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {

    final NumberPickerView picker;
    Handler handler;

    public ScrollTimerTask(NumberPickerView picker, Handler handler){
        super();
        this.picker = picker;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }

}
