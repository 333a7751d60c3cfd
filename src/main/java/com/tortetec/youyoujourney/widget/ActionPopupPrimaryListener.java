/*
 * Title click handler for ActionPopup; it forwards to the popup's listener as onPrimaryClick, does
 * nothing when none is set, and leaves the popup open.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class ActionPopupPrimaryListener implements View.OnClickListener {
    final ActionPopup popup;

    ActionPopupPrimaryListener(ActionPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null){
            popup.listener.onPrimaryClick();
        }
    }
}
