// Stand-in for ShareSDK's cn.sharesdk.framework.utils.UIHandler (the SDK is not served by any registry).
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 把消息交给主线程上的 callback 处理
 */
public class UIHandler {

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return com.mob.tools.utils.UIHandler.sendMessage(msg, callback);
    }
}
