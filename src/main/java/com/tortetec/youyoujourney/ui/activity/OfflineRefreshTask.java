/*
 * UI-thread task posted by MainMessageListener for offline messages; it calls
 * refreshUnreadLabel(1) on MainActivity.
 */
package com.tortetec.youyoujourney.ui.activity;

class OfflineRefreshTask implements Runnable {
   final MainMessageListener listener;

   OfflineRefreshTask(MainMessageListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.mainActivity.refreshUnreadLabel(1);
   }
}
