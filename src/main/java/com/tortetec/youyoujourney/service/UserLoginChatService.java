/*
 * Logs the user into the chat SDK as a started service; on success it loads groups and
 * conversations, enables auto-login and stops itself. A failed login, or an exception while
 * loading, schedules another attempt after TIME_BET through mHandler's -1 message, repeating until
 * one succeeds. An empty user name stops the service at once.
 */
package com.tortetec.youyoujourney.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.tortetec.youyoujourney.uitls.AppLog;

public class UserLoginChatService extends Service {
    /**
     * Retry delay in milliseconds: 1000 * 60 * 15 = 900,000, that is 15 minutes.
     */
    private static final int TIME_BET = 1000 * 60 * 15;
    private String userName;
    /**
     * Created without a looper argument, so it runs on the thread that creates the service; the
     * SDK callbacks post 1 (done) or -1 (retry) here instead of acting themselves.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    EMChat.getInstance().setAutoLogin(true);
                    stopSelf();
                    AppLog.debug("login hx chat success");
                    break;
                case -1:
                    loginChat();
                    break;
            }
        }
    };

    final void loginChat() {
        if (TextUtils.isEmpty(userName)) {
            stopSelf();
        } else {
            AppLog.debug("loginService userName : " + userName);

            EMChatManager.getInstance().login(userName, "<chat-password>", new EMCallBack() {
                @Override
                public void onSuccess() {
                    try {
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();

                        mHandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessageDelayed(-1, TIME_BET);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    AppLog.debug("---login error---" + i + "----message ----" + s);
                    mHandler.sendEmptyMessageDelayed(-1, TIME_BET);
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // A null intent keeps the previous userName, so a restarted service retries with the last
        // name.
        if (intent != null) {
            userName = intent.getStringExtra("user_name");
        }
        loginChat();
    }
}
