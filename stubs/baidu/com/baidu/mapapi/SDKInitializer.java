// Stand-in for the Baidu Map SDK (not served by any registry): SDKInitializer. There is no map
// engine to start; it keeps the application context for the other stand-in classes.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    /** 在 Application.onCreate 中调用 */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it ran (stand-in helper). */
    public static Context getContext() {
        return appContext;
    }
}
