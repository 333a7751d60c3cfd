/*
 * Gives this package's tests the Robolectric application as a plain Application, from a holder
 * that cannot be instantiated.
 */
package com.tortetec.youyoujourney.parts.publish;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

final class RunningApp {
    private RunningApp() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
