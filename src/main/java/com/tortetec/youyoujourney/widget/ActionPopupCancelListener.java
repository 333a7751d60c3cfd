/*
 * Click handler for ActionPopup's cancel text; it closes the popup through close, which also
 * restores the window alpha.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class ActionPopupCancelListener implements View.OnClickListener {
    final ActionPopup popup;

    ActionPopupCancelListener(ActionPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.close();
    }
}
