// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder (not served by any registry).
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

/**
 * 通知栏样式：图标、标志位与默认提醒方式
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int notificationDefaults = Notification.DEFAULT_ALL;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
