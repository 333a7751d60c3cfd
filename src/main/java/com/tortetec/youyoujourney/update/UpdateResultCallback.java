/*
 * Receives the user's answer from the update dialog; true schedules the progress dialog on the
 * main thread, and any answer ends the subscription so only one answer is handled.
 */
package com.tortetec.youyoujourney.update;

import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

/**
 * rxbus 回调
 */
class UpdateResultCallback implements Action1 {
    final AppUpdater updater;
    final RxManager rxManager;
    UpdateResultCallback(AppUpdater updater, RxManager rxManager) {
        this.updater = updater;
        this.rxManager = rxManager;
    }
    @Override
    public void call(Object agree){
        // The event must be a Boolean, or this cast throws.
        handleResult((Boolean) agree);
    }
    public void handleResult(Boolean agree){
        if (agree) {
            AppUtils.runOnMainThread(new DismissTask(this));
        }
        rxManager.unsubscribeAll();
    }
}
