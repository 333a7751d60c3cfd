/*
 * Callback for ActionPopup clicks: a title tap calls onPrimaryClick and a confirm tap calls
 * onSecondaryClick.
 */
package com.tortetec.youyoujourney.widget;

public interface ActionPopupListener {

    void onPrimaryClick();
    void onSecondaryClick();
}
