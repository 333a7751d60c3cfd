/*
 * UI-thread step that sends the server unblock request for the task's entry.
 */
package com.tortetec.youyoujourney.ui.adapter;

class UnblackUiTask implements Runnable {
    final UnblackTask task;

    UnblackUiTask(UnblackTask mTask) {
        task = mTask;
    }

    public void run() {
        task.adapter.requestUnblack(task.entity);
    }
}
