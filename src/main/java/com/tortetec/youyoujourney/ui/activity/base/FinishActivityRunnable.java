/*
 * A Runnable that finishes the given activity when it runs, so closing can be posted for later
 * execution.
 */
package com.tortetec.youyoujourney.ui.activity.base;

/**
 * 描述:关闭activity
 */
class FinishActivityRunnable implements Runnable {

    final BaseAppCompatActivity activity;

    FinishActivityRunnable(BaseAppCompatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
