package com.tortetec.youyoujourney.parts.publish;

final class AppStrings {
    private AppStrings() {
    }

    /** A string resource of the app by the number its code names. */
    static String res(int id) {
        return RunningApp.app().getString(id);
    }
}
