/*
 * Thread started by ChatConnectionListener.onConnected, so the chat helper's login call runs off
 * the connection callback's thread.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;

class ChatLoginThread extends Thread {
   final ChatConnectionListener owner;

   ChatLoginThread(ChatConnectionListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      ChatHelperFactory.getInstance().login();
   }
}
