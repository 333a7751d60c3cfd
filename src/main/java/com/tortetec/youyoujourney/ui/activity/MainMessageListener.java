/*
 * Chat event listener for MainActivity. New and offline messages refresh the unread badge on the
 * UI thread, but only while the app is in the foreground; other events are ignored.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;

import java.util.List;

class MainMessageListener implements EMEventListener {
   final MainActivity mainActivity;

   MainMessageListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   @Override
   public void onEvent(EMNotifierEvent emNotifierEvent) {
      EMMessage message;
      if(emNotifierEvent.getData() instanceof EMMessage) {
         message = (EMMessage)emNotifierEvent.getData();
      }

      // Both handled cases post a task that calls refreshUnreadLabel(1); any other event type
      // reaches default and does nothing.
      switch(emNotifierEvent.getEvent()) {
      case EventNewMessage:
         if(EasyUtils.isAppRunningForeground(mainActivity)) {
            mainActivity.runOnUiThread(new UnreadRefreshTask(this));
         }
         break;
      case EventOfflineMessage:
         if(EasyUtils.isAppRunningForeground(mainActivity)) {
            // For offline events the data is a list of messages, which goes to the chat notifier
            // before the badge refresh is posted.
            List unreadMessages = (List)emNotifierEvent.getData();
            ChatHelperFactory.getInstance().getNotifier().onNewMessages(unreadMessages);
            mainActivity.runOnUiThread(new OfflineRefreshTask(this));
         }
         break;
      default:
         break;
      }

   }
}
