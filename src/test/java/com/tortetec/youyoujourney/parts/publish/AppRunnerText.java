package com.tortetec.youyoujourney.parts.publish;

final class AppRunnerText {
    private AppRunnerText() {
    }

    /** A string resource of the app by the number its code names. */
    static String res(int id) {
        return RuntimeHolder.app().getString(id);
    }
}
