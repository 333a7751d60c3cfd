/*
 * UI-thread task posted by MainMessageListener for new messages; it calls refreshUnreadLabel(1) on
 * MainActivity.
 */
package com.tortetec.youyoujourney.ui.activity;

class UnreadRefreshTask implements Runnable {
   final MainMessageListener listener;

   UnreadRefreshTask(MainMessageListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.mainActivity.refreshUnreadLabel(1);
   }
}
