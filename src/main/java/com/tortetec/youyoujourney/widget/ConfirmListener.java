/*
 * Callback with a single no-argument confirmation hook.
 */
package com.tortetec.youyoujourney.widget;

public interface ConfirmListener {
    void onConfirm();
}
