// Stand-in for com.mob.tools.utils.k, the ProGuard name of MobTools' UIHandler as the app calls it
// (com.mob.tools.utils.k.a(Message, Handler.Callback)); not served by any registry.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Message;

/**
 * UIHandler.sendMessage 的混淆名
 */
public class k {

    public static boolean a(Message msg, Handler.Callback callback) {
        return UIHandler.sendMessage(msg, callback);
    }
}
