/*
 * Watches the chat connection. On reconnect it starts a background login, but only if the helper
 * reports both register and login states. On disconnect it posts the error code to a UI-thread
 * runnable.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.easemob.EMConnectionListener;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;

public class ChatConnectionListener implements EMConnectionListener {
   final MainActivity mainActivity;
   /**
    * Set by ChatDisconnectRunnable on the first -1014 disconnect, so that logout flow runs at most
    * once for this listener.
    */
   boolean kickedOut;

   public ChatConnectionListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
      this.kickedOut = false;
   }

   @Override
   public void onConnected() {
      boolean registerState = ChatHelperFactory.getInstance().getRegisterState();
      boolean loginState = ChatHelperFactory.getInstance().getLoginState();
      if(registerState && loginState) {
         (new ChatLoginThread(this)).start();
      }

   }

   @Override
   public void onDisconnected(int errorCode) {
      this.mainActivity.runOnUiThread(new ChatDisconnectRunnable(this, errorCode));
   }
}
