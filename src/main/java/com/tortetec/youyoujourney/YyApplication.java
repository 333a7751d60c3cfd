/*
 * Application subclass whose onCreate publishes itself and the main thread's identity through
 * static fields, then starts the push, chat, map and crash-reporting SDKs in that order. The
 * static getters return null or zero until onCreate has run, so code touching them earlier has no
 * context. setJPushAlias reads the saved user id, registers it as the JPush alias along with a tag
 * set, and hands the result to AliasTagCallback. chatHelper is built when the class loads and only
 * gets its context in initChat.
 */
package com.tortetec.youyoujourney;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.tortetec.youyoujourney.hx.yychatroom.manager.ChatRoomManager;
import com.tortetec.youyoujourney.uitls.CrashHandler;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashSet;

public class YyApplication extends MultiDexApplication {
    public static YyApplication instance;
    public static Thread mainThread;
    public static long mainThreadId;
    public static Handler mainHandler;

    public static ChatRoomManager chatHelper = new ChatRoomManager();

    public static Context getContext() {
        return instance;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static YyApplication getInstance() {
        return instance;
    }

    public static void setJPushAlias() {
        String userId = SharedPrefs.getStringPref("userid", "");
        HashSet<String> tags = new HashSet<>();
        // The tag "Android" is always added; the id becomes a tag only when non-empty, while the
        // alias receives the id as read. Example: saved id "42" gives alias "42" and tags {"42",
        // "Android"}.
        if (!TextUtils.isEmpty(userId)) {
            tags.add(userId);
        }
        tags.add("Android");
        JPushInterface.setAliasAndTags(getContext(),
                userId, tags, new AliasTagCallback());
    }

    private void initEmpty() {
    }

    /**
     * 初始化极光
     */
    private void initJPush() {
        JPushInterface.setDebugMode(false); // 关闭日志
        JPushInterface.init(instance);
        JPushInterface.setLatestNotificationNumber(instance, 4); // 最多保留4条消息通知
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this); // 自定义通知样式
        builder.statusBarDrawable = R.drawable.app_icon;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL; // 设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }


    /**
     * 初始化环信
     */
    private void initChat() {
        chatHelper.init(instance);
        EMChat.getInstance().setDebugMode(false); // 关闭log信息(此log是环信sdk log)
    }

    public String getChatId() {
        return chatHelper.getHxId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initJPush and initChat, which both pass instance as their context.
        instance = this;
        mainThread = Thread.currentThread();
        // myTid is the kernel thread id of the calling thread, which differs from Thread.getId().
        mainThreadId = android.os.Process.myTid();
        // The no-argument constructor binds to the current thread's looper, and onCreate runs on
        // the main thread, so this Handler posts to the main thread.
        mainHandler = new Handler();
        initJPush();
        initChat();
        SDKInitializer.initialize(this);
        CrashHandler.getInstance().init(this);
        initEmpty();
    }
}
