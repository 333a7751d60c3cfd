/*
 * Runs on the main thread, posted by UpdateResultCallback, and opens the update progress dialog,
 * which starts the download.
 */
package com.tortetec.youyoujourney.update;

class DismissTask implements Runnable{
    final UpdateResultCallback resultHandler;
    DismissTask(UpdateResultCallback resultHandler){
        this.resultHandler = resultHandler;
    }
    @Override
    public void run() {
        resultHandler.updater.showUpdateDialog();
    }
}
