package com.tortetec.youyoujourney.parts.publish;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

final class RuntimeHolder {
    private RuntimeHolder() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
