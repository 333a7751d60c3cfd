/*
 * Confirm click handler for ActionPopup; it forwards to the popup's listener as onSecondaryClick,
 * does nothing when none is set, and leaves the popup open.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class ActionPopupSecondaryListener implements View.OnClickListener {
    final ActionPopup popup;

    ActionPopupSecondaryListener(ActionPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null){
            popup.listener.onSecondaryClick();
        }
    }
}
