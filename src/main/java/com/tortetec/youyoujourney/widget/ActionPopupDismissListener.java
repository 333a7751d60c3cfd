/*
 * Click handler for ActionPopup's background container; it dismisses the popup, which also
 * restores the activity window's alpha.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class ActionPopupDismissListener implements View.OnClickListener {
    final ActionPopup popup;

    ActionPopupDismissListener(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
