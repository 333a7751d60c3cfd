/*
 * Writes to Android logcat under one shared tag, but only when logLevel reaches the minimum each
 * method requires, so raising logLevel turns on more output.
 */
package com.tortetec.youyoujourney.uitls;

import android.util.Log;

public class AppLog {

    private static String tag = "yy_vacation";
    /**
     * Levels add up: 2 enables debug and log, 3 also enables info, and 5 also enables error and
     * exception output.
     */
    private static int logLevel = 0;
    private static long timestamp = 0L;
    private static final Object lock = new Object();

    public static void debug(String message) {
        if (logLevel >= 2) {
            Log.d(tag, message);
        }
    }

    public static void log(String message) {
        debug(message);
    }

    public static void logException(Throwable exception) {
        if (logLevel >= 5) {
            Log.e(tag, "", exception);
        }
    }

    public static void info(String message) {
        if (logLevel >= 3) {
            Log.i(tag, message);
        }
    }

    public static void logError(String message) {
        if (logLevel >= 5) {
            Log.e(tag, message);
        }
    }

}
