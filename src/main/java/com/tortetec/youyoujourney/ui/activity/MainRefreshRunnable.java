/*
 * Task that calls refreshUnreadLabel(0) on the MainActivity reached through a MessageReceiver, for
 * posting to the UI thread.
 */
package com.tortetec.youyoujourney.ui.activity;

class MainRefreshRunnable implements Runnable {
   final MainActivity.MessageReceiver receiver;

   MainRefreshRunnable(MainActivity.MessageReceiver receiver) {
      this.receiver = receiver;
   }

   @Override
   public void run() {
      this.receiver.mainActivity.refreshUnreadLabel(0);
   }
}
