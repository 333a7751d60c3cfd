/*
 * Runs on the UI thread after a disconnect. For error code -1014 it shows a toast, logs out of
 * chat, clears the stored user info, and opens the login screen with isLost set.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;

import com.easemob.chat.EMChat;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.hx.yychatroom.manager.ChatRoomManager;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class ChatDisconnectRunnable implements Runnable {
   final ChatConnectionListener owner;
   final int code;

   ChatDisconnectRunnable(ChatConnectionListener owner, int code) {
      this.owner = owner;
      this.code = code;
   }

   @Override
   public void run() {
      // The kickedOut flag lives on the shared listener, so repeated -1014 callbacks do nothing
      // after the first; any other code is ignored entirely.
      if(!this.owner.kickedOut && this.code == -1014) {
         this.owner.kickedOut = true;
         this.owner.mainActivity.showToast(this.owner.mainActivity.getResources().getString(R.string.connect_conflict));
         ChatRoomManager.getInstance().logout(true, null);
         SharedPrefs.clearUserInfo();
         // The temporary logout flag is written after the user info is cleared and before the
         // login screen is started.
         SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "user_has_logout_temp", true);
         Intent intent = new Intent(AppUtils.getAppContext(), UserLoginActivity2.class);
         intent.putExtra("isLost", true);
         AppUtils.startIntentSafely(intent);
         // Automatic chat login is disabled once the account has been cleared.
         EMChat.getInstance().setAutoLogin(false);
         YyApplication.setJPushAlias();
      }

   }
}
