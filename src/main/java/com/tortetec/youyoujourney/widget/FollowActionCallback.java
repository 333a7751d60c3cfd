/*
 * Declares three no-argument callbacks, enterUserLogin, followFailed and unFollowFailed, for
 * callers to implement.
 */
package com.tortetec.youyoujourney.widget;

public interface FollowActionCallback {

    void enterUserLogin();

    void followFailed();

    void unFollowFailed();
}
